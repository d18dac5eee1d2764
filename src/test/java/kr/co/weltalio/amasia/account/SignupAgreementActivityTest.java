/*
 * Checks the terms step of sign-up. agree() opens the terms from the intro with a chosen
 * advertising id in pendingEmail, ticks the four needed boxes and presses next. The server then
 * checks the former accounts of that device. A fresh device goes on to SignupInfoActivity and
 * stores today's date as agreementDate. A withdrawn account on the same device can instead bring
 * up a refusal dialog, whose button finishes the terms screen.
 */
package kr.co.weltalio.amasia.account;

import android.os.Looper;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import app.session.UserSession;
import kr.co.weltalio.amasia.Backend;
import kr.co.weltalio.amasia.R;
import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 1.5: accepting the terms starts sign-up after the server's check of this device. */
@RunWith(RobolectricTestRunner.class)
public class SignupAgreementActivityTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
    }

    @After
    public void tearDown() {
        Backend.signOut();
    }

    /** Opens the terms from the intro screen on a device with this advertising id, ticks the four needed boxes. */
    static SignupAgreementActivity agree(String deviceId) {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        // The intro's queued work runs before pendingEmail is set, so the device id written next
        // is the value in the session when next is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        UserSession.getInstance().pendingEmail = deviceId;
        intro.findViewById(R.id.intro_signup_button).performClick();
        SignupAgreementActivity terms = Screens.next(intro, SignupAgreementActivity.class);
        // Next stays disabled until all four boxes are ticked.
        assertFalse(terms.findViewById(R.id.next_btn).isEnabled());
        for (int id : new int[]{R.id.check_age, R.id.check_amasia, R.id.check_private, R.id.check_local}) {
            terms.findViewById(id).performClick();
        }
        assertTrue(terms.findViewById(R.id.next_btn).isEnabled());
        terms.findViewById(R.id.next_btn).performClick();
        return terms;
    }

    /**
     * Adds a withdrawn former user on the server with this device id, the forced flag, and the
     * last login formatted as UTC text with milliseconds and a trailing Z.
     */
    private JsonObject formerUser(String gender, boolean forced, long lastLogin, String deviceId) {
        JsonObject user = server.state.addUser("gone" + System.nanoTime() % 100000000, "x", gender, "Former");
        user.addProperty("deviceId", deviceId);
        user.addProperty("isWithdraw", true);
        user.addProperty("isForcedWithdraw", forced);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        user.addProperty("lastLoggedInTime", format.format(new Date(lastLogin)));
        return user;
    }

    @Test
    public void acceptedTermsOpenTheInfoStep() throws Exception {
        final SignupAgreementActivity terms = agree("new-device-" + System.nanoTime());
        Backend.await(() -> shadowOf(terms).peekNextStartedActivity() != null);
        Screens.next(terms, SignupInfoActivity.class);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), UserSession.getInstance().agreementDate);
    }

    @Test
    public void withdrawnAccountsOfThisDeviceAreRefused() throws Exception {
        // Ten days is 10 × 86,400,000 = 864,000,000 ms before now.
        long tenDaysAgo = System.currentTimeMillis() - 10 * 86400000L;
        // {gender, forced withdrawal, last login, refusal shown (0: sign-up goes on)}
        Object[][] cases = {{"M", true, tenDaysAgo, R.string.signup_forced_withraw},
                {"F", false, tenDaysAgo, R.string.signup_15days},
                {"F", false, tenDaysAgo - 6 * 86400000L, 0}, {"M", false, tenDaysAgo, 0}};
        // Trace: a male forced out ten days ago gets the forced-withdrawal refusal, and a female
        // who left ten days ago gets the 15-day refusal. A female who left sixteen days ago goes
        // on, and so does a male who left ten days ago. Each case uses a new device id, so former
        // users from earlier cases never match.
        for (Object[] c : cases) {
            String device = "device-" + System.nanoTime();
            formerUser((String) c[0], (Boolean) c[1], (Long) c[2], device);
            final SignupAgreementActivity terms = agree(device);
            // A zero in the last column means sign-up goes on to the info step.
            if ((Integer) c[3] == 0) {
                Backend.await(() -> shadowOf(terms).peekNextStartedActivity() != null);
                Screens.next(terms, SignupInfoActivity.class);
            } else {
                final String text = terms.getString((Integer) c[3]);
                Backend.await(() -> Screens.dialog(text) != null);
                assertNull(shadowOf(terms).getNextStartedActivity());
                // The dialog's right button closes the terms screen, which the next line checks
                // through isFinishing.
                Screens.dialog(text).findViewById(R.id.basic_dialog_right_btn).performClick();
                assertTrue(terms.isFinishing());
            }
        }
    }
}
