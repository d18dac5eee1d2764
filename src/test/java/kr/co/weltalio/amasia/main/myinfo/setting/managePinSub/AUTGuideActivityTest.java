/*
 * Drives the gift-card path from the pin management screen against the stub backend. The first tap
 * on the gift-card row opens the certification guide, and its next button starts PhoneCertActivity
 * on a page served for this user. The test fetches that page itself, pulls the arguments of the
 * page's app.onResult call out with a regex, and replays them through the WebView's JavaScript
 * bridge: first as a failure on a separate activity, then exactly as the page reports them. Once
 * the guide has taken the result and finished, a second tap on the same row opens
 * CouponBuyActivity. Buying the first card is then checked against both the server's stored pins
 * and the session's copy.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.managePinSub;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.session.UserSession;
import kr.co.weltalio.amasia.Backend;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.main.myinfo.setting.PinManagementActivity;
import kr.co.weltalio.amasia.main.myinfo.setting.Screens;
import kr.co.weltalio.amasia.util.PhoneCertActivity;
import kr.co.weltalio.amasia.util.dialog.ReviewDialog;
import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 10.12: phone certification (Korea) through the certification page, then a gift card bought with pins. */
@RunWith(RobolectricTestRunner.class)
public class AUTGuideActivityTest {
    /**
     * Runs after the test even when an assertion fails, so sign-out happens on every path.
     */
    @After
    public void tearDown() {
        Backend.signOut();
    }

    @Test
    public void phoneCertificationThenGiftCardPurchase() throws Exception {
        // The returned handle is used later for its base URL and to read the user's stored pin
        // balance.
        BackendServer server = Backend.start();
        // The last argument is the starting pin balance, 30000, which the purchase below must
        // lower.
        String userId = Screens.signInNewUser("F", "KR", 30, 30000).get("userId").getAsString();
        PinManagementActivity pins = Screens.pinManagement();
        Screens.click(pins, R.id.manage_pin_giftcard_layout);
        // peekNextStartedActivity leaves the intent queued, so Screens.next can still take it
        // after the wait.
        Backend.await(() -> shadowOf(pins).peekNextStartedActivity() != null);
        AUTGuideActivity guide = Screens.next(pins, AUTGuideActivity.class);

        Screens.click(guide, R.id.aut_guide_next_btn);
        // getNextStartedActivity consumes the intent; that one intent builds both certification
        // activities and later routes the result back to the guide.
        Intent certIntent = shadowOf(guide).getNextStartedActivity();
        PhoneCertActivity cert = Robolectric.buildActivity(PhoneCertActivity.class, certIntent).setup().get();
        WebView web = cert.findViewById(R.id.web_view);
        String url = shadowOf(web).getLastLoadedUrl();
        // The URL is the server's base URL plus a per-user path, so the page fetched next is this
        // user's page.
        assertEquals(server.baseUrl() + "certification/android/" + userId, url);
        // what the page's script does in a WebView: call the bridge with the certified gender and phone
        String page = new String(readAll(new URL(url)), StandardCharsets.UTF_8);
        // Captures the call's three literal arguments: a bare word parsed later as the boolean,
        // then two single-quoted strings.
        Matcher call = Pattern.compile("app\\.onResult\\((\\w+), '([^']*)', '([^']*)'\\)").matcher(page);
        // The page text is the assertion message, so a mismatch shows what the server actually
        // returned.
        assertTrue(page, call.find());
        // a certification the page reports as failed gives the guide no result to act on
        PhoneCertActivity failed = Robolectric.buildActivity(PhoneCertActivity.class, certIntent).setup().get();
        WebView failedWeb = failed.findViewById(R.id.web_view);
        ((PhoneCertActivity.JsBridge) shadowOf(failedWeb).getJavascriptInterface("app")).onResult(false, call.group(2), call.group(3));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(failed).getResultCode());
        PhoneCertActivity.JsBridge app = (PhoneCertActivity.JsBridge) shadowOf(web).getJavascriptInterface("app");
        // Replays the page's call as is, with its boolean word parsed by Boolean.parseBoolean.
        app.onResult(Boolean.parseBoolean(call.group(1)), call.group(2), call.group(3));
        assertTrue(cert.isFinishing());
        // Robolectric does not pass results between activities by itself, so the certification
        // screen's result code and intent are handed to the guide by hand.
        shadowOf(guide).receiveResult(certIntent, shadowOf(cert).getResultCode(), shadowOf(cert).getResultIntent());
        Backend.await(guide::isFinishing);

        // The same row is tapped again; now that certification has gone through, it leads to the
        // coupon screen instead of the guide.
        Screens.click(pins, R.id.manage_pin_giftcard_layout);
        Backend.await(() -> shadowOf(pins).peekNextStartedActivity() != null);
        CouponBuyActivity coupons = Screens.next(pins, CouponBuyActivity.class);
        ListView list = coupons.findViewById(R.id.coupon_listview);
        // The list fills asynchronously; the stub server offers two cards.
        Backend.await(() -> list.getAdapter().getCount() == 2);
        list.performItemClick(null, 0, 0);
        // The first OK confirms the purchase; the wait then looks for the next dialog with an OK
        // button, which notifies the result.
        Screens.clickInDialog(R.id.dialog_ok_btn);
        Backend.await(() -> Screens.dialogWith(R.id.dialog_ok_btn) != null);
        // The server's stored balance must have dropped below the starting 30000 and must equal
        // the session user's pin.
        int pin = server.state.user(userId).get("pin").getAsInt();
        assertTrue(pin < 30000);
        assertEquals(pin, UserSession.getInstance().user.getPin());
        Screens.clickInDialog(R.id.dialog_ok_btn);
        // Closing the result notice must leave a ReviewDialog as the latest dialog shown.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ReviewDialog);
        // Runs any work still posted on the main looper before teardown signs out.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads the stream to its end in 4096-byte chunks and returns every byte. The
     * try-with-resources closes the stream even when a read throws.
     */
    static byte[] readAll(URL url) throws Exception {
        try (java.io.InputStream in = url.openStream()) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
