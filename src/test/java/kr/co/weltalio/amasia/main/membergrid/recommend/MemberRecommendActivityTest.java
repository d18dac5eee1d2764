/*
 * Tests the recommendation list a home grid tile opens: which members an area tab and the secret
 * album category show, the paid see-more extension, and the long-press menu that follows,
 * unfollows and blocks. open starts the activity with a method as the tile does and taps a tab;
 * openAreaList first adds twelve women in one province with the viewer's pins set. Ten members
 * come first, with the see-more button in the last row, so 11 items mean ten members and that row,
 * and 13 mean all twelve after extending.
 */
package kr.co.weltalio.amasia.main.membergrid.recommend;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.session.UserSession;
import io.socket.client.IO;
import io.socket.client.Socket;
import kr.co.weltalio.amasia.Backend;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.account.Screens;
import kr.co.weltalio.amasia.account.SignupInfoActivity;
import kr.co.weltalio.amasia.common.album.open.OpenAlbumActivityTest;
import kr.co.weltalio.amasia.main.MainScreens;
import kr.co.weltalio.amasia.main.chatlist.ChatScreens;
import kr.co.weltalio.amasia.main.followinglist.FollowingManager;
import kr.co.weltalio.amasia.main.myinfo.setting.block.BlockManager;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.network.RetrofitService;
import kr.co.weltalio.amasia.util.dialog.LoadingDialog;
import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MemberRecommendActivityTest {
    private ActivityController<MemberRecommendActivity> controller;
    /**
     * Kept in a field so tests can read and change the stub server's state after a helper started
     * it.
     */
    private BackendServer server;

    /**
     * A second chat client logged in as a listed member, used only to receive the block notice;
     * tearDown disconnects it.
     */
    private Socket partner;

    @After
    public void tearDown() {
        if (partner != null) {
            partner.disconnect();
        }
        MainScreens.close(controller);
    }

    /**
     * A male viewer with some pins, and twelve women of one province only this test uses, seen under Area and that
     * province's tab.
     */
    private MemberRecommendActivity openAreaList(int pins, int tab) throws Exception {
        server = MainScreens.start();
        String viewer = MainScreens.freshUser(server, "M");
        server.state.setPin(viewer, pins);
        // Twelve women share the tab's province value and one fixed last log-in time, so only the
        // first ten fit the page and two are left for see-more.
        for (int i = 0; i < 12; i++) {
            JsonObject member = server.state.user(MainScreens.freshUser(server, "F"));
            member.addProperty("province", RecommendMethod.AREA.getSubOptions().get(tab).getMethod());
            member.addProperty("lastLoggedInTime", "2020-01-01T00:00:00.000Z");
        }
        Backend.signIn(viewer);
        MemberRecommendActivity activity = open(RecommendMethod.AREA, tab);
        // the first tab's list may land first; wait for the tapped tab's members
        String province = RecommendMethod.AREA.getSubOptions().get(tab).getMethod();
        // Eleven items and a first member from the tapped province prove the tapped tab's list
        // replaced the first tab's.
        Backend.await(() -> activity.memberAdapter.getItemCount() == 11
                && province.equals(activity.memberAdapter.getUser(0).getProvince()));
        return activity;
    }

    /** Opens a category's list as its tile does, and taps the tab at this position. */
    private MemberRecommendActivity open(RecommendMethod method, int tab) throws Exception {
        // Same extra key the grid tile puts the method under.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MemberRecommendActivity.class)
                .putExtra("INTENT_RECOMMEND_METHOD", method);
        controller = Robolectric.buildActivity(MemberRecommendActivity.class, intent).setup();
        MemberRecommendActivity activity = controller.get();
        // Waits until the activity did not finish and has selected its first sub-option, the
        // default tab, so the tap below is not overwritten by that first load.
        Backend.await(() -> !activity.isFinishing() && activity.selectedCategory == method.getSubOptions().get(0));
        // A tab off screen has no view holder, so the tab list is scrolled before waiting for and
        // clicking it.
        activity.tabRecyclerView.scrollToPosition(tab);
        Backend.await(() -> activity.tabRecyclerView.findViewHolderForAdapterPosition(tab) != null);
        activity.tabRecyclerView.findViewHolderForAdapterPosition(tab).itemView.performClick();
        return activity;
    }

    @Test
    public void aMemberWhoSignedUpWithTheSpinnersIsInHerArea() throws Exception {
        server = MainScreens.start();
        // a woman signs up in the second province the sign-up screen offers
        String id = Screens.signupUser("F");
        SignupInfoActivity info = Robolectric.buildActivity(SignupInfoActivity.class).setup().get();
        MainScreens.tap(info.findViewById(R.id.btn_female));
        // The digit button starts a picker; Robolectric does not run it, so its result is handed
        // back by hand with the extras the screen reads.
        MainScreens.tap(info.findViewById(R.id.btn_10th_digit));
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("T", "2").putExtra("S", "6"));
        ((Spinner) info.findViewById(R.id.spinner_province)).setSelection(1);
        MainScreens.tap(info.findViewById(R.id.info_next_btn));
        // The sign-up request is sent directly with the user the sign-up screens filled into the
        // session.
        RetrofitService.getApi().userSignup(UserSession.getInstance().signupUser).execute();

        Backend.signIn(MainScreens.freshUser(server, "M"));
        MemberRecommendActivity activity = open(RecommendMethod.AREA, 5);
        // Tab 5 is J05, the area tab where the new member is expected to appear.
        assertEquals(RecommendOption.J05, activity.selectedCategory);
        // She must appear first in that tab's list.
        Backend.await(() -> activity.memberAdapter.getItemCount() > 0 && id.equals(activity.memberAdapter.getUser(0).getUserId()));
    }

    @Test
    public void secretAlbumListsTheKoreanMembersWithAlbums() throws Exception {
        server = MainScreens.start();
        String owner = MainScreens.freshUser(server, "F");
        OpenAlbumActivityTest.saleAlbum(server, owner, 50);
        String foreigner = MainScreens.freshUser(server, "F");
        // This woman also sells an album but her country is changed, so she must not show in the
        // list.
        server.state.user(foreigner).addProperty("country", "JP");
        OpenAlbumActivityTest.saleAlbum(server, foreigner, 50);
        Backend.signIn(MainScreens.freshUser(server, "M"));
        MemberRecommendActivity activity = open(RecommendMethod.SECRETALBUM, 0);
        Backend.await(() -> activity.memberAdapter.getItemCount() > 0);
        assertEquals(owner, activity.memberAdapter.getUser(0).getUserId());
        // The loop stops before the last position, which holds the see-more row rather than a
        // member.
        for (int i = 0; i < activity.memberAdapter.getItemCount() - 1; i++) {
            assertTrue(activity.memberAdapter.getUser(i).hasAlbum());
            assertEquals("KR", activity.memberAdapter.getUser(i).getCountry());
        }
    }

    /**
     * Scrolls to the last position, waits for its row to be bound and returns the see-more button
     * inside it.
     */
    private static Button seeMore(MemberRecommendActivity activity) throws Exception {
        RecyclerView list = activity.listRecyclerView;
        list.scrollToPosition(activity.memberAdapter.getItemCount() - 1);
        Backend.await(() -> list.findViewHolderForAdapterPosition(activity.memberAdapter.getItemCount() - 1) != null);
        return list.findViewHolderForAdapterPosition(activity.memberAdapter.getItemCount() - 1)
                .itemView.findViewById(R.id.extendButton);
    }

    @Test
    public void areaTabListsItsMembersTenAtATime() throws Exception {
        MemberRecommendActivity activity = openAreaList(0, 6);
        assertEquals(RecommendOption.J06, activity.selectedCategory);
        assertEquals("울산광역시", activity.memberAdapter.getUser(0).getProvince());
        // Twelve members, ten shown: 12 - 10 = 2 more.
        assertEquals("See 2 more members", seeMore(activity).getText().toString());
    }

    @Test
    public void seeingMoreCostsTwentyPinsAndNeedsThem() throws Exception {
        // 19 pins, one short of the 20 the extension costs.
        MemberRecommendActivity activity = openAreaList(19, 2);
        String viewer = UserSession.getInstance().user.getUserId();
        MainScreens.tap(seeMore(activity));
        // ok_btn confirms the extension in the dialog the see-more button opens.
        MainScreens.tapInDialog(R.id.ok_btn);
        // 19 pins: the shop is offered and nothing is spent
        Dialog notEnough = MainScreens.shownDialogWith(R.id.basic_dialog_info_text);
        assertEquals(activity.getString(R.string.member_extend_not_enough_pin),
                ((TextView) notEnough.findViewById(R.id.basic_dialog_info_text)).getText().toString());
        // Nothing was charged and the list still holds ten members plus the button row.
        assertTrue(server.state.payments(viewer).isEmpty());
        assertEquals(11, activity.memberAdapter.getItemCount());

        // Back closes the not-enough-pins notice so the next steps start with no dialog.
        notEnough.onBackPressed();
        // 25 pins seen here while the server holds 19 (spent elsewhere): refused, the loading ends, nothing changes
        UserSession.getInstance().user.setPin(25);
        MainScreens.tap(seeMore(activity));
        MainScreens.tapInDialog(R.id.ok_btn);
        // Waits until no LoadingDialog is showing, meaning the refused request has finished.
        Backend.await(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog instanceof LoadingDialog && dialog.isShowing()) {
                    return false;
                }
            }
            return true;
        });
        assertEquals(11, activity.memberAdapter.getItemCount());
        // The refused request leaves the local pin count at 25 and records no payment.
        assertEquals(25, UserSession.getInstance().user.getPin());
        assertTrue(server.state.payments(viewer).isEmpty());

        // Server and session now agree on 25, so the 20-pin charge leaves 5 on both sides.
        server.state.setPin(viewer, 25);
        UserSession.getInstance().user.setPin(25);
        MainScreens.tap(seeMore(activity));
        MainScreens.tapInDialog(R.id.ok_btn);
        // 13 items: all twelve members plus the button row.
        Backend.await(() -> activity.memberAdapter.getItemCount() == 13);
        assertEquals(-20, server.state.payments(viewer).get(0).get("pin").getAsInt());
        assertEquals(5, server.state.user(viewer).get("pin").getAsInt());
        assertEquals(5, UserSession.getInstance().user.getPin());
    }

    @Test
    public void longPressMenuFollowsUnfollowsAndBlocks() throws Exception {
        MemberRecommendActivity activity = openAreaList(0, 3);
        // Position 1 is the row menuOn long-presses in each step below.
        UserModel member = activity.memberAdapter.getUser(1);
        String token = UserSession.getInstance().getToken();
        String me = UserSession.getInstance().user.getUserId();

        // The same menu item follows on the first use and unfollows on the second.
        menuOn(activity, 1, R.id.menu_following);
        Backend.await(() -> FollowingManager.getInstance().isFollowing(member.getUserId()));
        assertEquals(member.getUserId(), RetrofitService.getApi().followingList(token, me).execute().body().data
                .get(0).getUser().getUserId());

        menuOn(activity, 1, R.id.menu_following);
        Backend.await(() -> !FollowingManager.getInstance().isFollowing(member.getUserId()));
        assertTrue(RetrofitService.getApi().followingList(token, me).execute().body().data.isEmpty());

        // the block notice goes out through the chat link and reaches the partner's own client
        List<String> notices = new CopyOnWriteArrayList<>();
        // A plain socket.io client on the stub's chat URL records chat_system events and logs in
        // as the member, standing in for her own device.
        partner = IO.socket(server.chatUrl(), new IO.Options());
        partner.on("chat_system", args -> notices.add(String.valueOf(args[0])));
        partner.connect();
        partner.emit("chatSocketLogin", new JSONObject().put("userId", member.getUserId()));
        // The app's own chat connection carries the block notice out.
        ChatScreens.connect();
        menuOn(activity, 1, R.id.menu_block);
        MainScreens.tapInDialog(R.id.basic_dialog_right_btn);
        String blocked = String.format(activity.getString(R.string.block_blocked), member.getNickname());
        // Waits for both the toast and a received notice, as they arrive on different paths.
        Backend.await(() -> blocked.equals(ShadowToast.getTextOfLatestToast()) && !notices.isEmpty());
        assertTrue(notices.get(0).contains("system_blocked"));
        assertTrue(BlockManager.getInstance().isBlocked(member.getUserId()));
        assertEquals(member.getUserId(), RetrofitService.getApi().blockList(token, me).execute().body().data
                .get(0).getUser().getUserId());
        // The blocked member is gone from the first eleven positions of the list.
        for (int i = 0; i < 11; i++) {
            assertNotEquals(member.getUserId(), activity.memberAdapter.getUser(i).getUserId());
        }
    }

    private static void menuOn(MemberRecommendActivity activity, int position, int menuItem) throws Exception {
        // Idles first so pending list updates are laid out and the row at this position exists.
        shadowOf(Looper.getMainLooper()).idle();
        activity.listRecyclerView.findViewHolderForAdapterPosition(position).itemView.performLongClick();
        MainScreens.tapInDialog(menuItem);
    }
}
