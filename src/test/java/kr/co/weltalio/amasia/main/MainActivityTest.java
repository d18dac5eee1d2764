/*
 * Exercises the main screen against the stub server through MainScreens, which opens and closes
 * it. The tests cover tab switching and the jobs that run when the screen opens: the location
 * upload, the day-pin payment and the grade notice. They also cover following a tapped chat push
 * notification into the chat room, and the reward paid for a completed profile while a reward
 * event runs. tearDown closes the screen, and the reward test restores the server's event setting
 * itself.
 */
package kr.co.weltalio.amasia.main;

import android.Manifest;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.session.UserSession;
import kr.co.weltalio.amasia.Backend;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.main.chatlist.chatroom.ChatRoomActivity;
import kr.co.weltalio.amasia.network.ChatSocketManager;
import kr.co.weltalio.amasia.util.AMFirebaseMessagingService;
import kr.co.weltalio.amasia.util.AmasiaPrefs;
import kr.co.weltalio.amasia.util.dialog.CommonDialog;
import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;

    @After
    public void tearDown() {
        MainScreens.close(controller);
    }

    @Test
    public void tabsSwitchPagesAndTitles() throws Exception {
        controller = MainScreens.openMain("minjun");
        MainActivity main = controller.get();
        TabLayout tabs = main.getTabLayout();
        // There are four tabs, with the chat list at index 2.
        assertEquals(4, tabs.getTabCount());
        assertEquals(main.getString(R.string.main_tab_chat_list),
                ((TextView) tabs.getTabAt(2).getCustomView().findViewById(R.id.tap_titleview)).getText().toString());

        ((android.view.View) tabs.getTabAt(1).getCustomView().getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView title = main.getSupportActionBar().getCustomView().findViewById(R.id.title_textview);
        // Selecting tab 1 must change both the action bar title and the pager's current page.
        assertEquals(main.getString(R.string.main_tab_interest_member_list), title.getText().toString());
        assertEquals(1, ((android.support.v4.view.ViewPager) main.findViewById(R.id.ib_viewpager_activity_viewpager)).getCurrentItem());
    }

    @Test
    public void openingRunsTheAutomaticJobs() throws Exception {
        BackendServer server = MainScreens.start();
        String id = MainScreens.freshUser(server, "M");
        JsonObject user = server.state.user(id);
        // A profile image, a past last-login time and a grade-changed notification on the server
        // record set up what the opening jobs act on.
        user.addProperty("imageUrl", "https://profile-images.example/" + id + ".png");
        user.addProperty("lastLoggedInTime", "2020-01-01T12:00:00.000Z");
        JsonArray notifications = new JsonArray();
        JsonObject gradeChanged = new JsonObject();
        gradeChanged.addProperty("type", "GRADE_CHANGED");
        gradeChanged.addProperty("message", "2");
        notifications.add(gradeChanged);
        user.add("notifications", notifications);
        // Location permissions and an enabled network provider with a simulated fix let the screen
        // obtain a location to upload.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(37.5);
        here.setLongitude(127.0);
        shadowOf(locations).simulateLocation(here);

        Backend.signIn(id);
        // the day-pin table, as the splash screen's startup answer leaves it
        UserSession.getInstance().setKoreanValue(UserSession.getInstance().startup.getNewDayPin());
        controller = Robolectric.buildActivity(MainActivity.class).setup();

        // Three jobs are awaited together: the latitude stored on the server, a payment recorded
        // for the member, and a shown notice dialog with a right button.
        Backend.await(() -> user.has("latitude") && !server.state.payments(id).isEmpty()
                && MainScreens.shownDialogWith(R.id.notice_dialog_right_btn) != null);
        assertEquals(37.5, user.get("latitude").getAsDouble(), 0.0001);
        // The first payment is the day pin of 30 pins, and the session balance is then expected to
        // reach 30.
        assertEquals("day_pin", server.state.payments(id).get(0).get("type").getAsString());
        assertEquals(30, server.state.payments(id).get(0).get("pin").getAsInt());
        Backend.await(() -> UserSession.getInstance().user.getPin() == 30);
        boolean gradeDialog = false;
        // Any showing CommonDialog counts as the grade notice.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            gradeDialog |= dialog instanceof CommonDialog && dialog.isShowing();
        }
        assertTrue(gradeDialog);
    }

    @Test
    public void tappingAChatPushOpensTheChatRoom() throws Exception {
        controller = MainScreens.openMain("seojun");
        MainActivity main = controller.get();
        // the system's connectivity broadcast starts the chat connection; a push is only followed while it is up
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra("networkType", 1));
        Backend.await(() -> ChatSocketManager.getExistingInstance().isConnected());

        Map<String, String> data = new HashMap<>();
        data.put("type", "chat");
        data.put("senderId", "jiwoo");
        data.put("nickname", "Jiwoo");
        data.put("message", "Hi!");
        AmasiaPrefs.getInstance().putBoolean("PREF_NOTI_ON_", true); // chat pushes switched on in the settings
        AMFirebaseMessagingService service = Robolectric.buildService(AMFirebaseMessagingService.class).create().get();
        // The service is created and given a chat push directly, so no messaging server is
        // contacted; the push carries the sender id that the chat room opens with.
        service.onMessageReceived(new RemoteMessage.Builder("amasia@fcm").setData(data).build());
        NotificationManager notifications = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        // The first posted notification is taken as the push's notification. Its content intent's
        // saved intent is delivered to the screen as a new intent, as tapping it would.
        Notification posted = shadowOf(notifications).getAllNotifications().get(0);
        controller.newIntent(shadowOf(posted.contentIntent).getSavedIntent());

        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatRoomActivity.class.getName(), opened.getComponent().getClassName());
        // The chat room opens for the push's sender id.
        assertEquals("jiwoo", opened.getStringExtra("INTENT_CHAT_ROOM_RECEIVER"));
    }

    @Test
    public void aCompletedProfileEarnsTheRunningReward() throws Exception {
        BackendServer server = MainScreens.start();
        String id = MainScreens.freshUser(server, "M");
        JsonObject user = server.state.user(id);
        user.addProperty("imageUrl", "https://profile-images.example/" + id + ".png");
        user.addProperty("statusMessage", "Hi there");
        user.addProperty("bgImages", "[\"https://profile-images.example/" + id + "_bg.png\"]");
        String before = server.state.rewardEvent;
        // The event runs for men with 500 pins and not for women; the fresh member is male, so the
        // reward applies.
        server.state.rewardEvent = "{\"male\":{\"isDoing\":true,\"pin\":500},\"female\":{\"isDoing\":false,\"pin\":0}}";
        try {
            controller = MainScreens.openMain(id);
            Backend.await(() -> user.has("isReward") && UserSession.getInstance().user.isReward());
        } finally {
            // The finally block restores the previous event even when the await fails, so later
            // tests see the server's usual event setting.
            server.state.rewardEvent = before;
        }
        // isReward on the server record marks the reward as paid.
        assertTrue(user.get("isReward").getAsBoolean());
        // the server credits the running event's pins, once
        assertEquals(500, user.get("pin").getAsInt());
        assertEquals("reward", server.state.payments(id).get(0).get("type").getAsString());
        TextView shown = MainScreens.shownDialogWith(R.id.basic_dialog_info_text).findViewById(R.id.basic_dialog_info_text);
        // The reward notice shows the male text, matching the member's gender.
        assertEquals(controller.get().getString(R.string.reward_complete_male), shown.getText().toString());
    }
}
