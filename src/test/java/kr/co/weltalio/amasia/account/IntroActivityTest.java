/*
 * Starts the splash screen against Backend, waits until it starts another screen, and checks that
 * this screen is IntroActivity. It also checks that the session's pendingPassword holds the brand,
 * model and manufacturer string. Finally it checks that the intro's sign-up and login buttons open
 * their screens.
 */
package kr.co.weltalio.amasia.account;

import android.os.Build;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.session.UserSession;
import kr.co.weltalio.amasia.Backend;
import kr.co.weltalio.amasia.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** 1.2: the intro screen the splash screen opens offers log in and sign up. */
@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest {

    @After
    public void tearDown() {
        // Emptying UserSession after each test keeps one test's session out of the next.
        Backend.signOut();
    }

    @Test
    public void offersLoginAndSignup() throws Exception {
        Backend.start();
        final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Backend.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        IntroActivity intro = Screens.next(splash, IntroActivity.class);
        // the device string LoginActivity.sendDeviceInfo sends later
        assertEquals(Build.BRAND + ", " + Build.MODEL + ", " + Build.MANUFACTURER, UserSession.getInstance().pendingPassword);

        // Screens.next takes the started intent off the list, so each click is checked before the
        // next one is made.
        intro.findViewById(R.id.intro_signup_button).performClick();
        Screens.next(intro, SignupAgreementActivity.class);
        intro.findViewById(R.id.intro_login_button).performClick();
        Screens.next(intro, LoginActivity.class);
    }
}
