/*
 * Exercises LoginActivity against the Backend server, reaching it through the intro's login button
 * each time. A correct seed password opens MainActivity and stores the user and the credentials. A
 * wrong password shows the warning layout. A suspended user created in the server's state is sent
 * to the restriction notice with its reason. Find password starts a mail intent.
 */
package kr.co.weltalio.amasia.account;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.session.UserSession;
import kr.co.weltalio.amasia.Backend;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.main.MainActivity;
import kr.co.weltalio.amasia.util.AmasiaPrefs;
import stubserver.BackendServer;
import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** 1.3 log in with id and password; 1.4 find password. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // The returned server gives the tests its state, where they add and suspend users.
        server = Backend.start();
    }

    @After
    public void tearDown() {
        Backend.signOut();
    }

    private static LoginActivity openLogin() {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        intro.findViewById(R.id.intro_login_button).performClick();
        return Screens.next(intro, LoginActivity.class);
    }

    /**
     * The form is filled and submitted, but the answer lands later on the main looper, so callers
     * wait with Backend.await.
     */
    private static void logIn(LoginActivity login, String id, String password) {
        ((EditText) login.findViewById(R.id.login_id)).setText(id);
        ((EditText) login.findViewById(R.id.login_password)).setText(password);
        login.findViewById(R.id.login_button).performClick();
    }

    @Test
    public void logsInAndOpensMain() throws Exception {
        final LoginActivity login = openLogin();
        logIn(login, "seojun", "password1");
        Backend.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("seojun", UserSession.getInstance().user.getUserId());
        // kept for the automatic login of the next start
        assertEquals("seojun", AmasiaPrefs.getInstance().getString("userId"));
        // The stored password is the SHA-256 hash of the typed one, not the plain text.
        assertEquals(State.sha256("password1"), AmasiaPrefs.getInstance().getString("userPwd"));
    }

    @Test
    public void wrongPasswordWarnsAndSuspendedUserIsStopped() throws Exception {
        final LoginActivity login = openLogin();
        logIn(login, "seojun", "password2");
        // Waits for the warning to show, then confirms that no screen was started.
        Backend.await(() -> login.findViewById(R.id.login_warning_layout).getVisibility() == View.VISIBLE);
        assertNull(shadowOf(login).getNextStartedActivity());

        // The id ends in up to eight digits taken from nanoTime, so a user added here does not
        // clash with users earlier tests added to the server, which stays up for the whole JVM.
        String id = "susp" + System.nanoTime() % 100000000;
        server.state.addUser(id, State.sha256("secret123"), "M", "Suspended");
        server.state.suspend(id, 7, "Spam messages");
        logIn(login, id, "secret123");
        Backend.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        UsageRestrictionActivity notice = Screens.next(login, UsageRestrictionActivity.class);
        // The reason passed to suspend is what the notice shows as its first message.
        assertEquals("Spam messages", ((TextView) notice.findViewById(R.id.restriction_message1)).getText().toString());
        // Unlike a successful login, a suspended one keeps no user id for automatic login.
        assertNull(AmasiaPrefs.getInstance().getString("userId"));
    }

    @Test
    public void findPasswordWritesToSupport() {
        LoginActivity login = openLogin();
        login.findViewById(R.id.login_find_pwd).performClick();
        FindPwdActivity find = Screens.next(login, FindPwdActivity.class);
        find.findViewById(R.id.find_pwd_send_email_btn).performClick();
        // The mail goes out as ACTION_SENDTO with a mailto address as its data.
        Intent mail = shadowOf(find).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@helpdesk.example", mail.getDataString());
    }
}
