/*
 * Tests the publisher's subscription screen as a signed-in fan. Setup adds the fan to the stub
 * server, puts the publisher's profile into GlobalUserPool, empties the local subscription list
 * and connects the chat socket. Teardown disconnects, empties the list again and signs out. open()
 * starts the screen for the publisher and waits for its model. Each test then clicks a period
 * button and answers the dialogs, reaching each newly shown dialog through latestDialog().
 */
package kr.co.weltalio.amasia.common.publish;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.session.UserSession;
import kr.co.weltalio.amasia.Backend;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.model.GlobalUserPool;
import kr.co.weltalio.amasia.network.ChatSocketManager;
import kr.co.weltalio.amasia.network.RetrofitService;
import stubserver.BackendServer;
import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PublishActivityTest {
    private BackendServer server;
    private String fan;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        fan = "fan" + System.nanoTime();
        server.state.addUser(fan, State.sha256("password1"), "M", "Fan");
        Backend.signIn(fan);
        // the publisher's profile, as the profile screen puts it in the pool before opening this screen
        GlobalUserPool.getInstance().put("seoyeon", RetrofitService.getApi()
                .userInfo(UserSession.getInstance().getToken(), "seoyeon").execute().body().data);
        // The SubscribeManager instance keeps its list across tests, so a subscription left by an
        // earlier test would otherwise make hasSubscribe true from the start.
        SubscribeManager.getInstance().setSubscribeList(new java.util.ArrayList<>());
        // the chat connection MainActivity opens
        final ChatSocketManager manager = ChatSocketManager.getInstance(RuntimeEnvironment.getApplication());
        manager.connect();
        Backend.await(manager::isConnected);
    }

    @After
    public void tearDown() {
        Backend.disconnectChat();
        SubscribeManager.getInstance().setSubscribeList(new java.util.ArrayList<>());
        Backend.signOut();
    }

    private PublishActivity open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublishActivity.class);
        intent.putExtra("PUB_USER", "seoyeon");
        final PublishActivity activity = Robolectric.buildActivity(PublishActivity.class, intent).setup().get();
        // The tests read the price texts and click the period buttons only once publishModel is
        // set.
        Backend.await(() -> activity.publishModel != null);
        return activity;
    }

    @Test
    public void subscribeFor30DaysThenUnsubscribe() throws Exception {
        // Server and session both get 1000 pins so the two balances start equal. The 30-day price
        // of 300 then leaves 1000 - 300 = 700 on both, as asserted below.
        server.state.setPin(fan, 1000);
        UserSession.getInstance().user.setPin(1000);
        PublishActivity activity = open();
        assertTrue(((TextView) activity.findViewById(R.id.days30textview)).getText().toString().contains("300"));
        assertTrue(((TextView) activity.findViewById(R.id.days90textview)).getText().toString().contains("765"));

        activity.findViewById(R.id.days30).performClick();
        latestDialog().findViewById(R.id.basic_dialog_right_btn).performClick();
        // When the PublishInfoDialog becomes the latest dialog, the subscription request has been
        // answered; the local list and both balances are checked after that.
        Backend.await(() -> latestDialog() instanceof PublishInfoDialog);
        assertTrue(SubscribeManager.getInstance().hasSubscribe("seoyeon"));
        assertEquals(700, UserSession.getInstance().user.getPin());
        assertEquals(700, server.state.user(fan).get("pin").getAsInt());
        latestDialog().dismiss();

        // the action bar's unsubscribe button, then the confirm dialog's right button
        activity.getSupportActionBar().getCustomView().findViewById(R.id.unsubscribe_btn).performClick();
        latestDialog().findViewById(R.id.basic_dialog_right_btn).performClick();
        Backend.await(() -> !SubscribeManager.getInstance().hasSubscribe("seoyeon"));
        // The server's own list for the fan is read to confirm that the unsubscribe reached the
        // server and not just the local SubscribeManager.
        assertEquals(0, RetrofitService.getApi().subscribeList(UserSession.getInstance().getToken(), fan)
                .execute().body().data.size());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tooFewPinsSendNoSubscription() throws Exception {
        // 100 pins is below the 765 shown for 90 days, so confirming must open the shortfall
        // dialog instead of sending a subscription.
        server.state.setPin(fan, 100);
        UserSession.getInstance().user.setPin(100);
        PublishActivity activity = open();
        activity.findViewById(R.id.days90).performClick();
        latestDialog().findViewById(R.id.basic_dialog_right_btn).performClick();
        // the shortfall dialog offers free or paid pins instead
        Dialog shortfall = latestDialog();
        assertEquals(activity.getString(R.string.purchase_pin_for_free),
                ((TextView) shortfall.findViewById(R.id.basic_dialog_left_btn)).getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        // Nothing reached the server: there is no local subscription and the server balance is
        // still 100.
        assertFalse(SubscribeManager.getInstance().hasSubscribe("seoyeon"));
        assertEquals(100, server.state.user(fan).get("pin").getAsInt());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * ShadowDialog records the most recently shown dialog, so a call right after a click returns
     * the dialog that click opened.
     */
    static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }
}
