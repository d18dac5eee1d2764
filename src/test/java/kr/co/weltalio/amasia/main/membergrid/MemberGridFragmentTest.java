/*
 * Opens the main screen for a new woman and checks the home grid. The welcome notice is shown, the
 * recommended member card opens a profile whose id, read from the started intent, belongs to a man
 * in the server state with the nickname the card shows, and the first category tile opens the
 * recommendation list with the HOT method in its intent.
 */
package kr.co.weltalio.amasia.main.membergrid;

import android.content.Intent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import kr.co.weltalio.amasia.Backend;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.common.profile.ProfileActivity;
import kr.co.weltalio.amasia.main.MainActivity;
import kr.co.weltalio.amasia.main.MainScreens;
import kr.co.weltalio.amasia.main.membergrid.recommend.MemberRecommendActivity;
import kr.co.weltalio.amasia.main.membergrid.recommend.RecommendMethod;
import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MemberGridFragmentTest {
    private ActivityController<MainActivity> controller;

    @After
    public void tearDown() {
        MainScreens.close(controller);
    }

    @Test
    public void homeGridShowsTheRecommendedMemberAndOpensCategories() throws Exception {
        BackendServer server = MainScreens.start();
        controller = MainScreens.openMain(MainScreens.freshUser(server, "F"));
        MainActivity main = controller.get();
        MemberGridFragment grid = MainScreens.tab(main, MemberGridFragment.class);
        // mainInfo stays null until the grid's data has arrived; the views read below are only
        // filled after that.
        Backend.await(() -> grid.mainInfo != null);

        assertTrue(grid.notiTextView.getText().toString().contains("Welcome to Amasia"));
        TextView name = grid.recommendUserView.findViewById(R.id.recommendUserNameTextView);
        grid.recommendUserView.performClick();
        Intent profile = shadowOf(main).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        String shownId = profile.getStringExtra("INTENT_PROFILE_ACTIVITY");
        // The shown id is looked up in the stub server's own user records, so the gender and
        // nickname come from stored data, not from the screen.
        assertEquals("M", server.state.user(shownId).get("gender").getAsString());
        assertEquals(server.state.user(shownId).get("nickname").getAsString(), name.getText().toString());

        // Tile 0 is the category whose method is HOT, as the intent extra below confirms.
        grid.categoryView[0].performClick();
        Intent list = shadowOf(main).getNextStartedActivity();
        assertEquals(MemberRecommendActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(RecommendMethod.HOT, list.getSerializableExtra("INTENT_RECOMMEND_METHOD"));
    }
}
