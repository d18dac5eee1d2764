/*
 * Runs the settings screen's marketing SMS consent, phone number change and logout flows against
 * the stub backend that Backend.start provides, and checks both the server's user record and the
 * app's own session and preferences. Each test signs in a fresh account through
 * Screens.signInNewUser and builds ETCActivity. It then clicks rows and dialog buttons with the
 * Screens helpers and uses Backend.await to wait on results that arrive asynchronously. Every test
 * ends by idling the main looper.
 */
package kr.co.weltalio.amasia.main.myinfo.setting;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.session.UserSession;
import kr.co.weltalio.amasia.Backend;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.account.SignupSmsActivity;
import kr.co.weltalio.amasia.account.SignupSmsCheckActivity;
import kr.co.weltalio.amasia.account.SplashActivity;
import kr.co.weltalio.amasia.util.AmasiaPrefs;
import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 10.15 marketing SMS consent, 10.16 change of phone number, 10.20 log out: the "etc." settings. */
@RunWith(RobolectricTestRunner.class)
public class ETCActivityTest {
    @After
    public void tearDown() {
        // JUnit runs this after every test, pass or fail, so each test's sign-in is undone before
        // the next test signs in its own account.
        Backend.signOut();
    }

    @Test
    public void marketingSmsConsentTurnsOnThenOff() throws Exception {
        BackendServer server = Backend.start();
        String userId = Screens.signInNewUser("M", "KR", 30, 0).get("userId").getAsString();
        ETCActivity etc = Robolectric.buildActivity(ETCActivity.class).setup().get();
        // The same row is clicked twice: the first pass expects consent to turn on and the second
        // expects it to turn off. The order of the array matters, because each pass's expectation
        // rests on the state the previous pass left.
        for (boolean agreed : new boolean[]{true, false}) {
            Screens.click(etc, R.id.etc_marketing_sms);
            Screens.clickInDialog(R.id.basic_dialog_right_btn);
            // Confirming only starts the request, so the wait on the session flag has to come
            // before the server record is read.
            Backend.await(() -> UserSession.getInstance().notificationsEnabled == agreed);
            assertEquals(agreed, server.state.user(userId).get("marketingAgreement").getAsBoolean());
            // Turning consent on shows the "unblock" result title and turning it off shows the
            // "block" one. The dialog is dismissed because dialogWith returns the first showing
            // dialog that holds the button id, so a leftover dialog would take the next pass's
            // click.
            String title = etc.getString(agreed ? R.string.etc_unblock_ok_title : R.string.etc_block_ok_title);
            Screens.dialogShowing(R.id.basic_dialog_title_text, title).dismiss();
        }
        // Runs any main-thread work still queued before tearDown signs out.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void consentOnTheAccountIsKnownAfterLogIn() throws Exception {
        Backend.start();
        JsonObject user = Screens.signInNewUser("M", "KR", 30, 0);
        // Consent is written straight onto the server's user object, so the app can only learn of
        // it by logging in again.
        user.addProperty("marketingAgreement", true);
        // the automatic log-in of the next start
        Backend.signOut();
        // Splash logs in automatically with the userId and userPwd preferences that signInNewUser
        // stored. A started activity means that log-in has finished.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Backend.await(() -> shadowOf(splash).getNextStartedActivity() != null);
        ETCActivity etc = Robolectric.buildActivity(ETCActivity.class).setup().get();
        Screens.click(etc, R.id.etc_marketing_sms);
        // Because the account already consents, the click offers to block SMS. Without the consent
        // loaded at log-in, the other dialog would appear.
        assertNotNull(Screens.dialogShowing(R.id.basic_dialog_title_text, etc.getString(R.string.etc_block_sms_title)));
        Screens.clickInDialog(R.id.basic_dialog_right_btn);
        // Waits on the same server-side object that was changed above.
        Backend.await(() -> !user.get("marketingAgreement").getAsBoolean());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void phoneNumberChangesAfterTheSmsCode() throws Exception {
        BackendServer server = Backend.start();
        String userId = Screens.signInNewUser("F", "KR", 30, 0).get("userId").getAsString();
        ETCActivity etc = Robolectric.buildActivity(ETCActivity.class).setup().get();
        Screens.click(etc, R.id.etc_change_phone);
        SignupSmsActivity sms = Screens.next(etc, SignupSmsActivity.class);
        // A number that differs from run to run: a nanoTime ending in 123456 gives 01099123456.
        // Short remainders give fewer digits, for example 42 gives 0109942.
        String phone = "01099" + (System.nanoTime() % 1000000);
        ((EditText) sms.findViewById(R.id.sms_phone_editText)).setText(phone);
        Screens.click(sms, R.id.send_code_btn);
        Screens.clickInDialog(R.id.basic_dialog_right_btn);
        // Peek leaves the intent in place so that Screens.next can still take it.
        Backend.await(() -> shadowOf(sms).peekNextStartedActivity() != null);
        SignupSmsCheckActivity check = Screens.next(sms, SignupSmsCheckActivity.class);

        ((EditText) check.findViewById(R.id.certcode_edittext)).setText(server.state.certCode(phone));
        Screens.click(check, R.id.sms_check_checkout_btn);
        Backend.await(check::isFinishing);
        assertEquals(phone, server.state.user(userId).get("phone").getAsString());
        assertEquals(phone, UserSession.getInstance().user.getPhone());
        assertEquals(check.getString(R.string.profile_SMS_phone_changed), ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void logoutEndsTheSessionAndRestartsFromTheLauncher() throws Exception {
        BackendServer server = Backend.start();
        String userId = Screens.signInNewUser("M", "KR", 30, 0).get("userId").getAsString();
        ETCActivity etc = Robolectric.buildActivity(ETCActivity.class).setup().get();
        Screens.click(etc, R.id.etc_logout);
        Screens.clickInDialog(R.id.basic_dialog_right_btn);
        Backend.await(() -> Screens.dialogWith(R.id.basic_dialog_right_btn) != null);
        // Between the first confirm and the second dialog, the server has already dropped the
        // account's token.
        assertFalse(server.state.user(userId).has("token"));
        Screens.clickInDialog(R.id.basic_dialog_right_btn);

        // The restart is looked for on the application's shadow, not the activity's.
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(start);
        assertEquals(SplashActivity.class.getName(), start.getComponent().getClassName());
        assertNull(UserSession.getInstance().user);
        // Either a removed or an emptied stored password counts as cleared.
        assertTrue(AmasiaPrefs.getInstance().getString("userPwd") == null
                || AmasiaPrefs.getInstance().getString("userPwd").isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
