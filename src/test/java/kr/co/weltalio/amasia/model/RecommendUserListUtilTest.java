/*
 * Loads the foreign tab of the member list directly through RecommendUserListUtil, with a listener
 * that collects user ids. One female user is moved to country JP on the stub server and a male
 * user is signed in. Every delivered user must have a country other than KR, and the collected ids
 * must include the JP user.
 */
package kr.co.weltalio.amasia.model;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import kr.co.weltalio.amasia.Backend;
import kr.co.weltalio.amasia.main.MainScreens;
import kr.co.weltalio.amasia.main.memberlist.MemberListTab;
import stubserver.BackendServer;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** 2.14: a tab of the member list, loaded as MemberListFragment loads it (no screen of the app shows the tabs now). */
@RunWith(RobolectricTestRunner.class)
public class RecommendUserListUtilTest {
    /**
     * Runs after the test even when an assertion fails.
     */
    @After
    public void tearDown() {
        Backend.signOut();
    }

    @Test
    public void foreignTabListsTheMembersOfOtherCountries() throws Exception {
        BackendServer server = Backend.start();
        String japanese = MainScreens.freshUser(server, "F");
        server.state.user(japanese).addProperty("country", "JP");
        // The signed-in user is a second, male account.
        Backend.signIn(MainScreens.freshUser(server, "M"));
        List<String> shown = new ArrayList<>();
        // Constructing the util is enough to start the load; the results arrive through onGetList.
        new RecommendUserListUtil(MemberListTab.FOREGIN, new RecommendUserListUtil.RecommendListListener() {
            @Override
            public void onGetList(List<UserModel> list, MemberListTab method) {
                for (UserModel user : list) {
                    assertNotEquals("KR", user.getCountry());
                    shown.add(user.getUserId());
                }
            }

            @Override
            public void onFailure() {
            }
        });
        // Waits for the first delivery that adds at least one user.
        Backend.await(() -> !shown.isEmpty());
        assertTrue(shown.contains(japanese));
    }
}
