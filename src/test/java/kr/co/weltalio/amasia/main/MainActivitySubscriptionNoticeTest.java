/*
 * Builds two subscriptions for a fresh member over the API: one to the fixture publisher, made
 * twice, and one to a new publisher that the stub state then expires. It then signs in again,
 * loads the subscription list and opens the main screen. The test waits for the expired notice
 * naming the new publisher, checks the extended notice, and counts exactly two PublishInfoDialogs
 * among all shown dialogs. The notice helper finds a notice by its title resource.
 */
package kr.co.weltalio.amasia.main;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.session.UserSession;
import kr.co.weltalio.amasia.Backend;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.common.publish.PublishInfoDialog;
import kr.co.weltalio.amasia.common.publish.SubscribeManager;
import kr.co.weltalio.amasia.network.JsonParams;
import kr.co.weltalio.amasia.network.RetrofitService;
import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 6.6: a subscription renewed while running and one that ran out come back with the next login as
 * notifications, and the main screen shows the extended and the expired notice.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivitySubscriptionNoticeTest {
    private ActivityController<MainActivity> controller;

    @After
    public void tearDown() {
        // The subscription list is emptied before the screen closes, so no subscription reaches
        // the next test.
        SubscribeManager.getInstance().setSubscribeList(new java.util.ArrayList<>());
        MainScreens.close(controller);
    }

    /**
     * Each call asks for 30 days at 300 pins and fails the test at once if the server does not
     * report success.
     */
    private static void subscribe(String publisherId) throws Exception {
        JsonParams params = new JsonParams();
        params.put("userId", UserSession.getInstance().user.getUserId());
        params.put("publisherId", publisherId);
        params.put("pin", 300);
        params.put("days", 30);
        assertTrue(RetrofitService.getApi().subscribe(UserSession.getInstance().getToken(), params.toRequestBody())
                .execute().body().success);
    }

    @Test
    public void renewedAndRunOutSubscriptionsShowTheirNotices() throws Exception {
        BackendServer server = MainScreens.start();
        String id = MainScreens.freshUser(server, "M");
        String publisher = MainScreens.freshUser(server, "F");
        server.state.addPublisher(publisher, "Fresh posts", 300);
        // 1000 pins cover the three subscriptions below at 300 each: 3 x 300 = 900.
        server.state.setPin(id, 1000);
        Backend.signIn(id);
        // seoyeon's subscription renewed while running; the other one run out before the next login
        subscribe("seoyeon");
        // Subscribing again while the first subscription is running is how the renewal is made.
        subscribe("seoyeon");
        subscribe(publisher);
        server.state.expireSubscription(id, publisher);

        // the next login, which also loads the running subscriptions before the main screen opens
        Backend.signIn(id);
        final boolean[] loaded = new boolean[1];
        SubscribeManager.getInstance().loadSubscribeList(new SubscribeManager.SubscribeListListener() {
            public void onFailure() {
            }

            public void onSuccess() {
                loaded[0] = true;
            }
        });
        Backend.await(() -> loaded[0]);
        controller = Robolectric.buildActivity(MainActivity.class).setup();

        // The nickname check ties the expired notice to the new publisher rather than to any other
        // expired notice.
        Backend.await(() -> notice(R.string.publish_dialog_title_expired) != null
                && notice(R.string.publish_dialog_title_expired).contains("Nick" + publisher));
        assertTrue(notice(R.string.publish_dialog_title_extended).contains("Seoyeon"));
        int shown = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            shown += dialog instanceof PublishInfoDialog ? 1 : 0;
        }
        // There are two notices in all, one extended and one expired, with no duplicate for the
        // subscription made twice.
        assertEquals(2, shown);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the shown publish notice with the given title, or null. */
    private static String notice(int titleRes) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView title = dialog.findViewById(R.id.title_textview);
            // The title text is read only once the dialog is a showing PublishInfoDialog, because
            // other dialogs may not have that view.
            if (dialog instanceof PublishInfoDialog && dialog.isShowing()
                    && dialog.getContext().getString(titleRes).equals(title.getText().toString())) {
                return ((TextView) dialog.findViewById(R.id.info_textview)).getText().toString();
            }
        }
        return null;
    }
}
