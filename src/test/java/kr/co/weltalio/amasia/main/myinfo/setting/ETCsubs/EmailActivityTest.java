/*
 * Tests the email change, which is reached from the settings screen through a password check
 * (EmailActivity) and then an address form (EmailChangeActivity). openEmailChange walks that path
 * with the password signInNewUser gave the account, and each test then types an address and
 * confirms a dialog. Results arrive asynchronously, so the tests wait for the outcome dialog's
 * text before reading the server's user record and the session.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.ETCsubs;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.session.UserSession;
import kr.co.weltalio.amasia.Backend;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.main.myinfo.setting.ETCActivity;
import kr.co.weltalio.amasia.main.myinfo.setting.Screens;
import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** 10.17: change the email after the password check; a wrong password or another account's address is refused. */
@RunWith(RobolectricTestRunner.class)
public class EmailActivityTest {
    @After
    public void tearDown() {
        // Signs the test's account out after each test, so the next test starts from its own
        // sign-in.
        Backend.signOut();
    }

    @Test
    public void emailChangesAfterThePasswordCheck() throws Exception {
        BackendServer server = Backend.start();
        String userId = Screens.signInNewUser("M", "KR", 30, 0).get("userId").getAsString();
        EmailChangeActivity change = openEmailChange();
        String email = userId + "@mail.example";
        ((EditText) change.findViewById(R.id.email_change_edit_text)).setText(email);
        Screens.click(change, R.id.email_change_next_btn);
        // The address is sent only after this confirm dialog.
        Screens.clickInDialog(R.id.basic_dialog_right_btn);
        String done = change.getString(R.string.etc_email_change_done);
        Backend.await(() -> Screens.dialogShowing(R.id.basic_dialog_info_text, done) != null);
        assertEquals(email, server.state.user(userId).get("email").getAsString());
        assertEquals(email, UserSession.getInstance().user.getEmail());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void wrongPasswordOrAnotherAccountsAddressIsRefused() throws Exception {
        BackendServer server = Backend.start();
        String userId = Screens.signInNewUser("M", "KR", 30, 0).get("userId").getAsString();
        ETCActivity etc = Robolectric.buildActivity(ETCActivity.class).setup().get();
        Screens.click(etc, R.id.etc_change_email);
        EmailActivity password = Screens.next(etc, EmailActivity.class);
        ((EditText) password.findViewById(R.id.email_password_edit_text)).setText("password2");
        Screens.click(password, R.id.email_password_next_btn);
        assertNull(shadowOf(password).getNextStartedActivity());
        Dialog wrong = Screens.dialogShowing(R.id.basic_dialog_info_text, password.getString(R.string.etc_email_pwd_wrong));
        assertNotNull(wrong);
        // Dismissed so that later dialog lookups by id do not land on this dialog.
        wrong.dismiss();

        EmailChangeActivity change = openEmailChange();
        ((EditText) change.findViewById(R.id.email_change_edit_text)).setText("jiwoo@example.com");
        Screens.click(change, R.id.email_change_next_btn);
        Screens.clickInDialog(R.id.basic_dialog_right_btn);
        String duplicate = change.getString(R.string.etc_email_change_duplicate);
        Backend.await(() -> Screens.dialogShowing(R.id.basic_dialog_info_text, duplicate) != null);
        assertEquals(userId + "@example.com", server.state.user(userId).get("email").getAsString());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Opens the address form the way a user reaches it, passing the password check with the right
     * password, and returns that form.
     */
    private static EmailChangeActivity openEmailChange() {
        ETCActivity etc = Robolectric.buildActivity(ETCActivity.class).setup().get();
        Screens.click(etc, R.id.etc_change_email);
        EmailActivity password = Screens.next(etc, EmailActivity.class);
        ((EditText) password.findViewById(R.id.email_password_edit_text)).setText("password1");
        Screens.click(password, R.id.email_password_next_btn);
        return Screens.next(password, EmailChangeActivity.class);
    }
}
