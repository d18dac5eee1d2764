/*
 * Runs the main screen's following tab against the stub backend. Two follows and one block are
 * made through the API while signed in; the user is then signed out and the app restarted with an
 * automatic log-in, so it loads those lists itself. The test checks that both followees are
 * listed, that tapping a row opens that user's profile, and that the long-press menu drops the
 * follow both on screen and on the server. The controller is kept in a field so tearDown can close
 * the main screen even after a failed assertion.
 */
package kr.co.weltalio.amasia.main.followinglist;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.session.UserSession;
import kr.co.weltalio.amasia.Backend;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.common.profile.ProfileActivity;
import kr.co.weltalio.amasia.main.MainActivity;
import kr.co.weltalio.amasia.main.MainScreens;
import kr.co.weltalio.amasia.main.myinfo.MyInfoScreen;
import kr.co.weltalio.amasia.main.myinfo.setting.block.BlockManager;
import kr.co.weltalio.amasia.network.RetrofitService;
import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FollowingListFragmentTest {
    private ActivityController<MainActivity> controller;

    @After
    public void tearDown() {
        MainScreens.close(controller);
    }

    /**
     * Clicks the view that holds the tab's custom view, then idles the main looper so the tab
     * switch has run before the caller looks the fragment up.
     */
    private static void selectTab(MainActivity main, int index) {
        ((View) main.getTabLayout().getTabAt(index).getCustomView().getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void followingsAreListedOpenedAndUnfollowed() throws Exception {
        BackendServer server = MainScreens.start();
        String me = MyInfoScreen.newUser(server, "fol", "F");
        Backend.signIn(me);
        String token = UserSession.getInstance().getToken();
        // The setup goes straight through the API with the session token, not through the screens,
        // so only the list display is under test.
        RetrofitService.getApi().addFollowee(token, me, "jiho").execute();
        RetrofitService.getApi().addFollowee(token, me, "seojun").execute();
        RetrofitService.getApi().addBlock(token, me, "minjun", "F").execute();
        // the next start logs in automatically, loading the lists as the typed log-in does
        Backend.signOut();
        controller = MainScreens.autoLogin(me);
        MainActivity main = controller.get();
        // The block made before the restart is known to BlockManager, so the automatic log-in
        // loaded the block list as well.
        assertTrue(BlockManager.getInstance().isBlocked("minjun"));
        selectTab(main, 1);
        FollowingListFragment following = MainScreens.tab(main, FollowingListFragment.class);
        RecyclerView list = following.recyclerView;
        // Waits for the count and a bound row at position 1 together, because the adapter can hold
        // two items before layout has created the row the test taps.
        Backend.await(() -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(1) != null);
        assertEquals(View.GONE, following.emptyView.getVisibility());

        // Read before tapping so the same id can be matched against the profile intent and, later,
        // against the follow state after unfollowing.
        String second = following.adapter.getItem(1).getUser().getUserId();
        MainScreens.tap(list.findViewHolderForAdapterPosition(1).itemView);
        // Robolectric only records the started activity, so the intent is read instead of a
        // profile screen opening.
        Intent profile = shadowOf(main).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(second, profile.getStringExtra("INTENT_PROFILE_ACTIVITY"));

        // Long-pressing a followed row opens the menu dialog, where the following item removes the
        // follow.
        list.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        MainScreens.tapInDialog(R.id.menu_following);
        Backend.await(() -> list.getAdapter().getItemCount() == 1);
        // One followee left on the server, and the local FollowingManager no longer lists the
        // removed one.
        assertEquals(1, RetrofitService.getApi().followingList(UserSession.getInstance().getToken(), me).execute().body().data.size());
        assertTrue(!FollowingManager.getInstance().isFollowing(second));
    }
}
