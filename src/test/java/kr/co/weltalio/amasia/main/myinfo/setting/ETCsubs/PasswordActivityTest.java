/*
 * Tests the password change. The current password is checked on PasswordActivity, then
 * PasswordChangeActivity takes the new password twice. The test first enters an invalid pair and
 * then a mismatched pair, and checks each error view and that the server still holds the old hash.
 * Only a valid, repeated pair is sent, after which both the server and the local userPwd
 * preference hold the SHA-256 of the new password.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.ETCsubs;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import kr.co.weltalio.amasia.Backend;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.main.myinfo.setting.ETCActivity;
import kr.co.weltalio.amasia.main.myinfo.setting.Screens;
import kr.co.weltalio.amasia.util.AmasiaPrefs;
import stubserver.BackendServer;
import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** 10.18: change the password (4-20 letters or digits, typed twice) after the current one is checked. */
@RunWith(RobolectricTestRunner.class)
public class PasswordActivityTest {
    @After
    public void tearDown() {
        Backend.signOut();
    }

    @Test
    public void passwordChangesOnlyWhenValidAndRepeated() throws Exception {
        BackendServer server = Backend.start();
        String userId = Screens.signInNewUser("F", "KR", 30, 0).get("userId").getAsString();
        ETCActivity etc = Robolectric.buildActivity(ETCActivity.class).setup().get();
        Screens.click(etc, R.id.etc_change_pw);
        PasswordActivity check = Screens.next(etc, PasswordActivity.class);
        ((EditText) check.findViewById(R.id.password_edit_text)).setText("password1");
        // The current password that signInNewUser gave the account.
        Screens.click(check, R.id.password_next_btn);
        PasswordChangeActivity change = Screens.next(check, PasswordChangeActivity.class);
        EditText first = change.findViewById(R.id.password_change_edit_text1);
        EditText second = change.findViewById(R.id.password_change_edit_text2);

        // The space and the "!" are neither letters nor digits, so the first error view must show.
        first.setText("new pass!");
        second.setText("new pass!");
        Screens.click(change, R.id.password_change_next_btn);
        assertEquals(View.VISIBLE, change.findViewById(R.id.password_change_pwd_error1).getVisibility());
        // Both entries are valid but differ, so the second error view must show instead.
        first.setText("newpass2");
        second.setText("newpass3");
        Screens.click(change, R.id.password_change_next_btn);
        assertEquals(View.VISIBLE, change.findViewById(R.id.password_change_pwd_error2).getVisibility());
        // Neither refused attempt reached the server: it still stores the hash of "password1".
        assertEquals(State.sha256("password1"), server.state.user(userId).get("password").getAsString());

        // Both fields now match, so the change goes to the server.
        second.setText("newpass2");
        Screens.click(change, R.id.password_change_next_btn);
        String changed = change.getString(R.string.etc_pw_change_change);
        Backend.await(() -> Screens.dialogShowing(R.id.basic_dialog_info_text, changed) != null);
        assertEquals(State.sha256("newpass2"), server.state.user(userId).get("password").getAsString());
        // The local copy is updated too, in the same hashed form that signInNewUser stored from
        // the session user.
        assertEquals(State.sha256("newpass2"), AmasiaPrefs.getInstance().getString("userPwd"));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
