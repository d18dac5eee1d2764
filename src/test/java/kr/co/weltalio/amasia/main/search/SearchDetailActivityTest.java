/*
 * Runs a member search from the main screen's action bar against the stub backend and checks that
 * it has exactly one result. Two female users share a district, but one is set to age 45, outside
 * the first age range, so only the other must match. A third, male user opens main, taps search,
 * picks the district and confirms. The test waits for the result screen's intent, builds that
 * screen, and checks the member list both as first loaded and after the activity is recreated.
 */
package kr.co.weltalio.amasia.main.search;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import kr.co.weltalio.amasia.Backend;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.main.MainActivity;
import kr.co.weltalio.amasia.main.MainScreens;
import kr.co.weltalio.amasia.main.memberlist.MemberListAdapter;
import kr.co.weltalio.amasia.main.memberlist.MemberListFragment;
import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchDetailActivityTest {
    /**
     * The controllers are fields so tearDown can destroy whatever was built; search and result
     * stay null if the test fails before building them.
     */
    private ActivityController<MainActivity> main;
    private ActivityController<SearchDetailActivity> search;
    private ActivityController<SearchResultActivity> result;

    @After
    public void tearDown() {
        // Teardown runs in the reverse order of opening: result, then search, then main.
        if (result != null) {
            result.pause().stop().destroy();
        }
        if (search != null) {
            search.pause().stop().destroy();
        }
        MainScreens.close(main);
    }

    @Test
    public void searchByAreaAndAgeListsTheMatchingMembers() throws Exception {
        BackendServer server = MainScreens.start();
        String match = MainScreens.freshUser(server, "F");
        // The expected match; only its district is set.
        server.state.user(match).addProperty("city", "중랑구");
        // A second user in the same district, whose age is changed next.
        JsonObject tooOld = server.state.user(MainScreens.freshUser(server, "F"));
        tooOld.addProperty("city", "중랑구");
        // Age 45 is the only difference, so the age filter alone must keep this user out.
        tooOld.addProperty("age", 45);

        main = MainScreens.openMain(MainScreens.freshUser(server, "M"));
        MainScreens.tap(main.get().getSupportActionBar().getCustomView().findViewById(R.id.search_img_btn));
        // Consumes the started intent so it can be used to build the search screen.
        Intent opened = shadowOf(main.get()).getNextStartedActivity();
        search = Robolectric.buildActivity(SearchDetailActivity.class, opened).setup();
        // 서울특별시 and 19-29 are the screen's first choices; the last district of Seoul is picked
        search.get().citySpinner.setSelection(24);
        // Confirms that index 24 landed on the district set on both users.
        assertEquals("중랑구", search.get().citySpinner.getSelectedItem().toString());
        MainScreens.tap(search.get().getSupportActionBar().getCustomView().findViewById(R.id.ok));
        // A one-slot array lets the lambda keep the intent it found, since a lambda cannot assign
        // a local variable.
        Intent[] shown = new Intent[1];
        // Each poll consumes one started intent, and the wait ends only when an intent names
        // SearchResultActivity.
        Backend.await(() -> {
            shown[0] = shadowOf(search.get()).getNextStartedActivity();
            return shown[0] != null && shown[0].getComponent() != null
                    && SearchResultActivity.class.getName().equals(shown[0].getComponent().getClassName());
        });

        result = Robolectric.buildActivity(SearchResultActivity.class, shown[0]).setup();
        // The member list lives in a fragment tab of the result screen.
        MemberListFragment list = MainScreens.tab(result.get(), MemberListFragment.class);
        RecyclerView members = list.getView().findViewById(R.id.member_recyclerview);
        Backend.await(() -> members.getAdapter().getItemCount() > 0);
        // With results present, the back view must stay gone.
        assertEquals(View.GONE, result.get().findViewById(R.id.search_result_back_view).getVisibility());
        // Exactly one member: the 45-year-old user in the same district is filtered out.
        assertEquals(1, members.getAdapter().getItemCount());
        assertEquals(match, ((MemberListAdapter) members.getAdapter()).getUser(0).getUserId());

        // the screen recreated, as on rotation, still lists the result
        result.recreate();
        // Recreation replaces the activity and its fragment, so the tab and its RecyclerView are
        // looked up again.
        RecyclerView again = MainScreens.tab(result.get(), MemberListFragment.class).getView().findViewById(R.id.member_recyclerview);
        Backend.await(() -> again.getAdapter().getItemCount() > 0);
        assertEquals(View.GONE, result.get().findViewById(R.id.search_result_back_view).getVisibility());
        assertEquals(1, again.getAdapter().getItemCount());
        assertEquals(match, ((MemberListAdapter) again.getAdapter()).getUser(0).getUserId());
    }
}
