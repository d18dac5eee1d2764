/*
 * Buys pins from the My info screen through InAppBillingService. setUp makes an RSA key pair for
 * each test and puts its public half in the stub server's payment key, so purchases queued with
 * the private half verify and others do not. openDialog opens My info, taps purchase, and reads
 * two private IabHelper fields by reflection until billing setup is done and no async job runs.
 * playStore answers the buy flow the screen launched with the extras of the started purchase
 * intent, as OK or cancelled by its response code. One test checks that a paid purchase is
 * recorded, credited and consumed; the other checks that cancelled or wrongly signed purchases
 * change nothing.
 */
package kr.co.weltalio.amasia.payment;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.widget.TextView;

import com.android.vending.billing.InAppBillingService;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.List;

import app.session.UserSession;
import kr.co.weltalio.amasia.Backend;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.main.myinfo.MyInfoScreen;
import kr.co.weltalio.amasia.payment.iab.IabHelper;
import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 8.1: buying pins from My info (male) through Play billing, which answers paid only for a test's own purchase. */
@RunWith(RobolectricTestRunner.class)
public class PurchasePinDialogTest {
    /**
     * server and appKey are set in setUp; screen is set by openDialog and closed in tearDown only
     * if it was opened.
     */
    private BackendServer server;
    private MyInfoScreen screen;
    private KeyPair appKey;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        // the test's own licence key pair: the startup call hands out its public half as the app's key
        appKey = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        // NO_WRAP keeps the encoded key on one line with no line breaks.
        server.state.paymentKey = Base64.encodeToString(appKey.getPublic().getEncoded(), Base64.NO_WRAP);
    }

    @After
    public void tearDown() {
        // The key is cleared and the billing service reset after each test, so the next test
        // starts again from setUp's state.
        server.state.paymentKey = null;
        InAppBillingService.reset();
        if (screen != null) {
            screen.close();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private PurchasePinDialog openDialog(String userId) throws Exception {
        screen = MyInfoScreen.open(userId);
        screen.fragment.getView().findViewById(R.id.purchase_pin).performClick();
        final PurchasePinDialog dialog = MyInfoScreen.dialog(PurchasePinDialog.class);
        // Both fields are private, so they are read by reflection; renaming either field in
        // IabHelper makes getDeclaredField throw NoSuchFieldException.
        Field setupDone = IabHelper.class.getDeclaredField("setupDone");
        Field busy = IabHelper.class.getDeclaredField("asyncInProgress");
        setupDone.setAccessible(true);
        busy.setAccessible(true);
        // billing set up and the leftover inventory checked
        Backend.await(() -> setupDone.getBoolean(UserSession.getInstance().billingHelper)
                && !busy.getBoolean(UserSession.getInstance().billingHelper));
        return dialog;
    }

    /** Plays Play's purchase screen: it answers the screen's request with what its buy intent carries. */
    public static void playStore(Activity screen) {
        // Takes the last intent-sender launch the activity made; its request code must be 1008.
        ShadowActivity.IntentSenderRequest buy = shadowOf(screen).getLastIntentSenderRequest();
        assertEquals(1008, buy.requestCode);
        // The intent the billing service started carries the purchase extras. A RESPONSE_CODE of 0
        // becomes RESULT_OK; any other value, or -1 when the code is missing, becomes
        // RESULT_CANCELED.
        Intent purchase = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        int result = purchase.getIntExtra("RESPONSE_CODE", -1) == 0 ? Activity.RESULT_OK : Activity.RESULT_CANCELED;
        // All extras are copied into a new intent and delivered to the activity's onActivityResult
        // with the same request code.
        shadowOf(screen).callOnActivityResult(buy.requestCode, result, new Intent().putExtras(purchase));
    }

    @Test
    public void paidPurchaseIsConsumedAndRecorded() throws Exception {
        String userId = MyInfoScreen.newUser(server, "pinbuyer", "M");
        // The starting balance is 100.
        server.state.setPin(userId, 100);
        final PurchasePinDialog dialog = openDialog(userId);
        // The package's pin label is found by its tag and must read 3,500.
        assertEquals("3,500", ((TextView) dialog.findViewById(R.id.purchase_pin_layout5).findViewWithTag("pin")).getText().toString());

        // The purchase is queued with the private half of the app's key, so its signature
        // verifies.
        InAppBillingService.queuePurchase("GPA.1111-2222-3333", appKey.getPrivate());
        dialog.findViewById(R.id.purchase_pin_layout5).performClick();
        playStore(screen.main.get());
        Backend.await(() -> !dialog.isShowing());

        // 3500 pins plus the package's 300 bonus, recorded as an in-app purchase
        List<JsonObject> payments = server.state.payments(userId);
        assertEquals(1, payments.size());
        assertEquals("iab", payments.get(0).get("type").getAsString());
        // 3500 + 300 = 3800 pins recorded, and the balance becomes 100 + 3800 = 3900.
        assertEquals(3800, payments.get(0).get("pin").getAsInt());
        assertEquals(3900, server.state.user(userId).get("pin").getAsInt());
        // The screen shows the new balance with a thousands separator and a trailing space.
        assertEquals("3,900 P ", ((TextView) screen.fragment.getView().findViewById(R.id.pin_textview)).getText().toString());
        // consumed: Play holds nothing more for the user
        assertTrue(InAppBillingService.getInstance().getPurchases(3, "", "inapp", null)
                .getStringArrayList("INAPP_PURCHASE_ITEM_LIST").isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void unpaidOrWronglySignedPurchasesRecordNothing() throws Exception {
        String userId = MyInfoScreen.newUser(server, "pinnobuy", "M");
        final PurchasePinDialog dialog = openDialog(userId);

        // Play answers unpaid (cancelled)
        dialog.findViewById(R.id.purchase_pin_layout5).performClick();
        playStore(screen.main.get());
        // Waits for the dialog's purchasing flag to clear before the next attempt.
        Backend.await(() -> !dialog.purchasing);
        // paid, but signed with another key than the app's: the signature check refuses it
        KeyPair other = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        InAppBillingService.queuePurchase("GPA.4444-5555-6666", other.getPrivate());
        // A different package, layout6, is tapped for the second attempt.
        dialog.findViewById(R.id.purchase_pin_layout6).performClick();
        playStore(screen.main.get());
        Backend.await(() -> !dialog.purchasing);
        // The short sleep and the idle give work still in flight time to post to the main thread
        // and run before the checks.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();

        // The dialog stays open after both failures.
        assertTrue(dialog.isShowing());
        assertTrue(server.state.payments(userId).isEmpty());
        // The new user's balance is still 0.
        assertEquals(0, server.state.user(userId).get("pin").getAsInt());
        assertFalse(MyInfoScreen.dialog(PurchasePinDialog.class) == null);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
