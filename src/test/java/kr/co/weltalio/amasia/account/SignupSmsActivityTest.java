/*
 * Tests the SMS certification step against the stub backend. On the phone screen, send asks for
 * confirmation in a dialog, and once the server answers the check screen opens. The test reads the
 * issued code from the server state. It first enters a different code and expects the failure
 * dialog, then enters the right one and expects to reach the preference screen with the phone
 * saved. A second test uses the phone number of an existing account and expects the duplicate
 * notice with no screen started.
 */
package kr.co.weltalio.amasia.account;

import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.session.UserSession;
import kr.co.weltalio.amasia.Backend;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.ui.PreferenceActivity;
import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 1.8: SMS certification with the code the server sent; a wrong code is refused. */
@RunWith(RobolectricTestRunner.class)
public class SignupSmsActivityTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
    }

    @After
    public void tearDown() {
        Backend.signOut();
    }

    @Test
    public void codeFromTheSmsCertifiesThePhone() throws Exception {
        UserSession.getInstance().signupUser.gender = "M";
        final SignupSmsActivity sms = Robolectric.buildActivity(SignupSmsActivity.class).setup().get();
        // 0107 followed by seven digits from 1000000 to 9999999; a remainder of 2345678 gives
        // 01073345678, a number that differs between runs.
        String phone = "0107" + (1000000 + System.nanoTime() % 9000000);
        // Send stays disabled until a number is typed.
        assertFalse(sms.findViewById(R.id.send_code_btn).isEnabled());
        ((EditText) sms.findViewById(R.id.sms_phone_editText)).setText(phone);
        sms.findViewById(R.id.send_code_btn).performClick();
        // The confirmation dialog is found by its text; its right button accepts and sends the
        // code.
        Screens.dialog(sms.getString(R.string.profile_SMS_dialog_check_phone_code))
                .findViewById(R.id.basic_dialog_right_btn).performClick();
        Backend.await(() -> shadowOf(sms).peekNextStartedActivity() != null);
        final SignupSmsCheckActivity check = Screens.next(sms, SignupSmsCheckActivity.class);

        EditText code = check.findViewById(R.id.certcode_edittext);
        String sent = server.state.certCode(phone);
        // Any code other than the sent one: 654321 if the server happened to send 123456,
        // otherwise 123456.
        code.setText(sent.equals("123456") ? "654321" : "123456");
        assertTrue(check.findViewById(R.id.sms_check_checkout_btn).isEnabled());
        check.findViewById(R.id.sms_check_checkout_btn).performClick();
        final String fail = check.getString(R.string.profile_SMS_check_fail);
        // The wrong code brings up the failure dialog, and the check screen stays open.
        Backend.await(() -> Screens.dialog(fail) != null);
        assertNull(shadowOf(check).getNextStartedActivity());
        Screens.dialog(fail).dismiss();

        code.setText(sent);
        check.findViewById(R.id.sms_check_checkout_btn).performClick();
        Backend.await(() -> shadowOf(check).peekNextStartedActivity() != null);
        // Reaching the preference screen is the sign that certification succeeded.
        Screens.next(check, PreferenceActivity.class);
        assertEquals(phone, UserSession.getInstance().signupUser.phone);
    }

    @Test
    public void phoneOfAnotherMemberIsRefused() throws Exception {
        final SignupSmsActivity sms = Robolectric.buildActivity(SignupSmsActivity.class).setup().get();
        ((EditText) sms.findViewById(R.id.sms_phone_editText)).setText(server.state.user("hayoon").get("phone").getAsString());
        sms.findViewById(R.id.send_code_btn).performClick();
        Screens.dialog(sms.getString(R.string.profile_SMS_dialog_check_phone_code))
                .findViewById(R.id.basic_dialog_right_btn).performClick();
        final String refused = sms.getString(R.string.profile_SMS_dup_info);
        Backend.await(() -> Screens.dialog(refused) != null);
        assertNull(shadowOf(sms).getNextStartedActivity());
    }
}
