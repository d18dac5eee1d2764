/*
 * Drives the fans screen as the publisher. A helper subscribes a freshly added male member to the
 * publisher over the API, signs the publisher in, opens the screen, and returns the adapter row
 * that holds that member after scrolling to it. One test taps the row and checks that the profile
 * screen starts for that member. The other long-presses the row, blocks the member through the
 * menu and the confirm dialog, and checks where the block is recorded.
 */
package kr.co.weltalio.amasia.common.publish;

import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.session.UserSession;
import kr.co.weltalio.amasia.Backend;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.common.profile.ProfileActivity;
import kr.co.weltalio.amasia.main.chatlist.ChatScreens;
import kr.co.weltalio.amasia.main.myinfo.setting.block.BlockManager;
import kr.co.weltalio.amasia.network.JsonParams;
import kr.co.weltalio.amasia.network.RetrofitService;
import stubserver.BackendServer;
import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 6.5 is unreachable in the app (MainActivity's send_img_btn is always GONE): the screen is opened directly.
 */
@RunWith(RobolectricTestRunner.class)
public class MyFansActivityTest {

    @After
    public void tearDown() {
        // The block test connects ChatScreens; resetting it keeps that state from reaching the
        // next test.
        ChatScreens.reset();
    }

    private String fan;
    private MyFansActivity activity;

    @Test
    public void publisherSeesHerFansAndOpensAProfile() throws Exception {
        int position = openWithNewFan();
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, which is
        // why the helper scrolls to the row first.
        activity.recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(fan, next.getStringExtra("INTENT_PROFILE_ACTIVITY"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aBlockedFanLeavesTheMemberListNotTheRestrictedWords() throws Exception {
        int position = openWithNewFan();
        ChatScreens.connect();
        activity.recyclerView.findViewHolderForAdapterPosition(position).itemView.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.menu_block).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.basic_dialog_right_btn).performClick();
        // The block counts as done once the member's id reaches the session's selectedIds. The
        // assertions then check that BlockManager knows the block but blockedUserIds does not hold
        // the id.
        Backend.await(() -> UserSession.getInstance().selectedIds.contains(fan));
        assertTrue(BlockManager.getInstance().isBlocked(fan));
        assertFalse(UserSession.getInstance().blockedUserIds.contains(fan));
    }

    /** A new man subscribed to seoyeon, and her fans screen scrolled to his row, whose position it answers. */
    private int openWithNewFan() throws Exception {
        BackendServer server = Backend.start();
        // A nanoTime suffix gives each run a member id that no existing fan row carries, so the
        // lookup below matches only this member.
        fan = "fan" + System.nanoTime();
        server.state.addUser(fan, State.sha256("password1"), "M", "Fan");
        server.state.setPin(fan, 300);
        JsonParams params = new JsonParams();
        params.put("userId", fan);
        params.put("publisherId", "seoyeon");
        params.put("pin", 300);
        params.put("days", 30);
        // The subscription uses the fan's own token from the stub state, because the app session
        // signs in as the publisher only afterwards. The response is not checked.
        RetrofitService.getApi().subscribe(server.state.login(fan), params.toRequestBody()).execute();

        Backend.signIn("seoyeon");
        activity = Robolectric.buildActivity(MyFansActivity.class).setup().get();
        // A one-element array lets the lambda write the index; -1 means the row has not been found
        // yet.
        final int[] position = {-1};
        Backend.await(() -> {
            for (int i = 0; i < activity.adapter.getItemCount(); i++) {
                if (fan.equals(activity.adapter.getFan(i).getUser().getUserId())) {
                    position[0] = i;
                }
            }
            return position[0] >= 0;
        });
        // Scrolling and then idling the looper lays the row out, so the tests can click its view
        // holder.
        activity.recyclerView.scrollToPosition(position[0]);
        shadowOf(Looper.getMainLooper()).idle();
        return position[0];
    }
}
