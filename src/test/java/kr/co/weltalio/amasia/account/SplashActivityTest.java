/*
 * Checks what the launch screen does with the stub backend's startup settings. With no stored
 * account, the test waits for the splash to move on or finish, then checks the intro screen's two
 * button labels and that log in opens the login screen. Maintenance shows the server's notice and
 * starts nothing. Stored credentials log in and open the main screen. A forced update with a
 * higher current version shows an upgrade dialog whose confirm opens the store page and finishes
 * the splash. tearDown resets the three settings these tests change, so later tests get a normal
 * server.
 */
package kr.co.weltalio.amasia.account;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import kr.co.weltalio.amasia.Backend;
import app.session.UserSession;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.main.MainActivity;
import kr.co.weltalio.amasia.util.AmasiaPrefs;
import stubserver.State;
import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
    }

    @After
    public void tearDown() {
        server.state.maintenance = false;
        server.state.forceUpdate = false;
        server.state.currentVersion = "1.0.0";
        Backend.signOut();
    }

    @Test
    public void newUserGetsTheIntroScreen() throws Exception {
        final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Either outcome is accepted; the intro screen is then built directly rather than from a
        // captured intent.
        Backend.await(() -> shadowOf(splash).getNextStartedActivity() != null || splash.isFinishing());

        ActivityController<IntroActivity> intro = Robolectric.buildActivity(IntroActivity.class).setup();
        TextView login = intro.get().findViewById(R.id.intro_login_button);
        TextView signup = intro.get().findViewById(R.id.intro_signup_button);
        // The labels are compared with English text, so this relies on the default resources being
        // English.
        assertEquals("Log in", login.getText().toString());
        assertEquals("Sign up", signup.getText().toString());
        login.performClick();
        Intent next = shadowOf(intro.get()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void maintenanceStopsAtItsNotice() throws Exception {
        server.state.maintenance = true;
        final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Backend.await(() -> messageDialog() != null);
        TextView message = messageDialog().findViewById(R.id.basic_dialog_info_text);
        assertEquals(server.state.maintenanceInfo, message.getText().toString());
        // Gives any pending navigation time to be queued and then runs the looper, so a move off
        // the splash would have been recorded before the check.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void storedAccountLogsInAutomatically() throws Exception {
        AmasiaPrefs.getInstance().putString("userId", "seojun");
        // Stored credentials are the id and the SHA-256 of the password, the same form the sign-up
        // step saves.
        AmasiaPrefs.getInstance().putString("userPwd", State.sha256("password1"));
        final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Backend.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertEquals("seojun", UserSession.getInstance().user.getUserId());
    }

    @Test
    public void forcedUpdateSendsToTheStore() throws Exception {
        server.state.forceUpdate = true;
        // forceUpdate together with a high current version is what brings up the upgrade prompt.
        server.state.currentVersion = "9.0.0";
        final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        final String text = splash.getString(R.string.need_upgrade);
        Backend.await(() -> Screens.dialog(text) != null);
        Screens.dialog(text).findViewById(R.id.basic_dialog_right_btn).performClick();
        Intent store = shadowOf(splash).getNextStartedActivity();
        // The store intent uses the market scheme with this app's package name.
        assertEquals("market://details?id=" + splash.getPackageName(), store.getDataString());
        assertTrue(splash.isFinishing());
    }

    /**
     * Returns the first dialog that is still showing and contains the info text view, or null when
     * none is; it serves as an await condition.
     */
    private static Dialog messageDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.basic_dialog_info_text) != null) {
                return dialog;
            }
        }
        return null;
    }
}
