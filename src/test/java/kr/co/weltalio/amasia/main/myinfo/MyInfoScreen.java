package kr.co.weltalio.amasia.main.myinfo;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;

import java.lang.reflect.Field;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import kr.co.weltalio.amasia.Backend;
import kr.co.weltalio.amasia.account.SplashActivity;
import kr.co.weltalio.amasia.main.MainActivity;
import kr.co.weltalio.amasia.network.ChatSocketManager;
import kr.co.weltalio.amasia.util.AmasiaPrefs;
import kr.co.weltalio.amasia.util.HashUtil;
import stubserver.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app from its start for a returning user: the stored login, the splash screen (startup settings, automatic
 * login), the main screen, and the tap on the "My info" tab.
 */
public final class MyInfoScreen {
    public final ActivityController<MainActivity> main;
    public final MyInfoFragment fragment;

    private MyInfoScreen(ActivityController<MainActivity> main) throws Exception {
        this.main = main;
        Field fragments = MainActivity.class.getDeclaredField("fragments");
        fragments.setAccessible(true);
        this.fragment = (MyInfoFragment) ((Object[]) fragments.get(main.get()))[3];
    }

    /** A new account of this gender ("M" or "F") with the seed password, logged in on this phone before. */
    public static String newUser(BackendServer server, String prefix, String gender) {
        String userId = prefix + System.nanoTime() % 100000000;
        JsonObject user = server.state.addUser(userId, HashUtil.sha256("password1"), gender, userId);
        // what sign-up leaves on an account: a profile image and a status message
        user.addProperty("imageUrl", "https://profile-images.example/" + userId + ".png");
        user.addProperty("statusMessage", "Hi");
        return userId;
    }

    public static MyInfoScreen open(String userId) throws Exception {
        Backend.start();
        AmasiaPrefs.getInstance().putString("userId", userId);
        AmasiaPrefs.getInstance().putString("userPwd", HashUtil.sha256("password1"));
        AmasiaPrefs.getInstance().putBoolean("MYINFO_PREF_DIALOG", true);
        AmasiaPrefs.getInstance().putBoolean("FEMALE_MYINFO_DIALOG_NO_SHOW_CHECKED", true);
        final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Backend.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent intent = shadowOf(splash).getNextStartedActivity();
        MyInfoScreen screen = new MyInfoScreen(Robolectric.buildActivity(MainActivity.class, intent).setup());
        screen.main.get().getTabLayout().getTabAt(3).select();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** The newest shown dialog of this class. */
    public static <T extends Dialog> T dialog(Class<T> type) {
        T found = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog) && dialog.isShowing()) {
                found = type.cast(dialog);
            }
        }
        return found;
    }

    /** Closes the screen, if one was opened, and lets what is left on the main looper run. */
    public static void close(MyInfoScreen screen) {
        if (screen != null) {
            screen.close();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public void close() {
        // not destroyed: answers still on their way (the member grid's) find the screens as they were
        main.pause().stop();
        ChatSocketManager manager = ChatSocketManager.getExistingInstance();
        if (manager != null) {
            manager.disconnect();
            manager.closeRabbitAsync();
            manager.clearInstance();
        }
        Backend.signOut();
    }
}
