/*
 * Tests the block list and the unblocking of a member. The partner is blocked through the API,
 * then the test does what login and the main screen do: it loads BlockManager's blocks and
 * connects ChatSocketManager, and waits for both. From the settings screen it opens
 * BlockListActivity, unblocks the one row and checks the list, the toast and the server's block
 * list. tearDown undoes the chat connection, the block cache and the sign-in in that order.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.block;

import android.os.Looper;
import android.widget.ListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicBoolean;

import app.session.UserSession;
import kr.co.weltalio.amasia.Backend;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.main.myinfo.setting.ETCActivity;
import kr.co.weltalio.amasia.main.myinfo.setting.Screens;
import kr.co.weltalio.amasia.network.ChatSocketManager;
import kr.co.weltalio.amasia.network.RetrofitService;
import stubserver.BackendServer;
import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 10.19: the block list, and unblocking a member (server, then the chat's system message). */
@RunWith(RobolectricTestRunner.class)
public class BlockListActivityTest {
    @After
    public void tearDown() {
        // ChatSocketManager and BlockManager are shared through getInstance, so both are reset
        // here before signing out, keeping one test's connection and blocks out of the next test.
        Backend.disconnectChat();
        BlockManager.getInstance().clear();
        Backend.signOut();
    }

    @Test
    public void blockedMemberIsListedAndUnblocked() throws Exception {
        BackendServer server = Backend.start();
        // A unique id, so each run blocks an account no other run created.
        String partnerId = "p" + System.nanoTime();
        server.state.addUser(partnerId, State.sha256("password1"), "F", "Partner");
        String userId = Screens.signInNewUser("M", "KR", 30, 0).get("userId").getAsString();
        String token = UserSession.getInstance().getToken();
        // The block is made directly on the server with the signed-in token, before the app has
        // loaded any blocks.
        RetrofitService.getApi().addBlock(token, userId, partnerId, "M").execute();
        // what login and the main screen do: load the blocks, connect the chat
        AtomicBoolean loaded = new AtomicBoolean();
        // onFailure leaves the flag unset, so a failed load never satisfies the wait below.
        BlockManager.getInstance().loadBlocks(new BlockManager.BlockLoadListener() {
            public void onSuccess() {
                loaded.set(true);
            }

            public void onFailure() {
            }
        });
        // Connected before unblocking because an unblock ends with a system message in the chat.
        ChatSocketManager manager = ChatSocketManager.getInstance(RuntimeEnvironment.getApplication());
        manager.connect();
        Backend.await(() -> loaded.get() && manager.isConnected());

        ETCActivity etc = Robolectric.buildActivity(ETCActivity.class).setup().get();
        Screens.click(etc, R.id.etc_block);
        BlockListActivity blocks = Screens.next(etc, BlockListActivity.class);
        ListView list = blocks.findViewById(R.id.setting_block_listview);
        assertEquals(1, list.getAdapter().getCount());
        // Clicks the only row, at position 0, which brings up the unblock dialog confirmed next.
        list.performItemClick(null, 0, 0);
        Screens.clickInDialog(R.id.basic_dialog_right_btn);
        Backend.await(() -> list.getAdapter().getCount() == 0);
        // The toast names the partner by the display name given at creation.
        assertEquals(String.format(blocks.getString(R.string.block_unblocked), "Partner"), ShadowToast.getTextOfLatestToast());
        // The server's own block list for this user must now be empty.
        assertTrue(RetrofitService.getApi().blockList(token, userId).execute().body().data.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
