/*
 * Runs the male sign-up from launch to the main screen against the stub backend. The path goes
 * through the splash screen, the terms screen under a fresh device id and the info step, then
 * reaches the male info screen, where a gallery photo enables next. After sign-up the test checks
 * the started main intent, the account on the server, the session user and the saved userId
 * preference. It then builds MainActivity from that intent to see the welcome dialog name today's
 * date. The main controller is kept in a field so tearDown can close it.
 */
package kr.co.weltalio.amasia.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.text.SimpleDateFormat;

import app.session.UserSession;
import kr.co.weltalio.amasia.Backend;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.common.gallery.GalleryActivity;
import kr.co.weltalio.amasia.main.MainActivity;
import kr.co.weltalio.amasia.main.MainScreens;
import kr.co.weltalio.amasia.util.AmasiaPrefs;
import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 1.10: a man signs up with a profile photo picked in the gallery. */
@RunWith(RobolectricTestRunner.class)
public class SignupMaleInfoActivityTest {
    private BackendServer server;
    /**
     * Assigned only at the end of the test; it stays null if the test stops earlier.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
    }

    @After
    public void tearDown() {
        MainScreens.close(main);
    }

    @Test
    public void signsUpAndOpensMain() throws Exception {
        // from the launcher: the startup settings, the intro screen, the terms
        final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Waits until the splash screen has started its next screen before going on to the terms.
        Backend.await(() -> shadowOf(splash).getNextStartedActivity() != null);
        // nanoTime in the device id gives a device the server has not seen, on each run.
        final SignupAgreementActivity terms = SignupAgreementActivityTest.agree("new-device-" + System.nanoTime());
        Backend.await(() -> shadowOf(terms).peekNextStartedActivity() != null);
        Screens.next(terms, SignupInfoActivity.class);
        String id = Screens.signupUser("M");
        final SignupMaleInfoActivity screen = Robolectric.buildActivity(SignupMaleInfoActivity.class).setup().get();
        // No photo yet, so next starts disabled.
        assertFalse(screen.findViewById(R.id.next_btn).isEnabled());

        screen.findViewById(R.id.profile_holder).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.gallery).performClick();
        Intent request = shadowOf(screen).getNextStartedActivity();
        // The gallery option in the photo dialog must open GalleryActivity.
        assertEquals(GalleryActivity.class.getName(), request.getComponent().getClassName());
        Intent picked = new Intent().putExtra("INTENT_ALBUM_IMG_LIST",
                new ArrayList<>(Collections.singletonList(Screens.photo(screen))));
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, picked);
        // An enabled next button is the sign that the picked photo was accepted.
        Backend.await(() -> screen.findViewById(R.id.next_btn).isEnabled());

        screen.findViewById(R.id.next_btn).performClick();
        Backend.await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("fromRegister", false));

        JsonObject account = server.state.user(id);
        assertEquals("M", account.get("gender").getAsString());
        // The profile photo was uploaded, so its URL lies under the server's files path.
        assertTrue(account.get("imageUrl").getAsString().startsWith(server.baseUrl() + "files/"));
        assertEquals(id, UserSession.getInstance().user.getUserId());
        // The signed-in id is also saved to preferences.
        assertEquals(id, AmasiaPrefs.getInstance().getString("userId"));
        // the welcome names the day the terms were accepted
        main = Robolectric.buildActivity(MainActivity.class, intent).setup();
        // Finds the shown dialog that contains the info text view; that is the welcome.
        TextView welcome = MainScreens.shownDialogWith(R.id.basic_dialog_info_text).findViewById(R.id.basic_dialog_info_text);
        // The date is formatted as year-month-day in the default locale, so the check holds only
        // when sign-up and the check fall on the same day.
        assertTrue(welcome.getText().toString().contains(new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
    }
}
