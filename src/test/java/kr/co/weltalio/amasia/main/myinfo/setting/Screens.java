package kr.co.weltalio.amasia.main.myinfo.setting;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import app.session.UserSession;
import kr.co.weltalio.amasia.Backend;
import kr.co.weltalio.amasia.util.AmasiaPrefs;
import stubserver.BackendServer;
import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Clicks through the settings screens the way a user does: a view's click, then the screen it starts. */
public final class Screens {
    private Screens() {
    }

    /**
     * A new account of this gender and country, signed up the given days ago with this many pins, signed in as
     * splash and login do. Tests that change an account's state use their own.
     */
    public static JsonObject signInNewUser(String gender, String country, int daysAgo, int pin) throws Exception {
        BackendServer server = Backend.start();
        String userId = "u" + System.nanoTime();
        JsonObject user = server.state.addUser(userId, State.sha256("password1"), gender, "Tester");
        user.addProperty("country", country);
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        user.addProperty("createdAt", utc.format(new Date(System.currentTimeMillis() - daysAgo * 86400000L)));
        server.state.setPin(userId, pin);
        Backend.signIn(userId);
        // what the login screen stores for automatic login and the local password checks
        AmasiaPrefs.getInstance().putString("userId", userId);
        AmasiaPrefs.getInstance().putString("userPwd", UserSession.getInstance().user.getPassword());
        return user;
    }

    /** The pin management screen, once its bank and exchange status has come (its buttons need it). */
    public static PinManagementActivity pinManagement() throws Exception {
        PinManagementActivity pins = Robolectric.buildActivity(PinManagementActivity.class).setup().get();
        Backend.await(() -> pins.bankExchange != null);
        return pins;
    }

    /** Clicks the view with this id in the activity and lets the click's work run. */
    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + activity.getResources().getResourceEntryName(id), view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen the activity started last, which must be of this class, created and resumed. */
    public static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The showing dialog that holds a view with this id, or null. */
    public static Dialog dialogWith(int id) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(id) != null) {
                return dialog;
            }
        }
        return null;
    }

    /** The showing dialog whose text view with this id shows this text, or null. */
    public static Dialog dialogShowing(int id, String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            View view = dialog.isShowing() ? dialog.findViewById(id) : null;
            if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
                return dialog;
            }
        }
        return null;
    }

    /** Clicks the view with this id in the showing dialog that holds it. */
    public static void clickInDialog(int id) {
        Dialog dialog = dialogWith(id);
        assertNotNull("no dialog with " + id, dialog);
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
