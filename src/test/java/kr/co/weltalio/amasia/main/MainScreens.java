package kr.co.weltalio.amasia.main;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;


import kr.co.weltalio.amasia.Backend;
import kr.co.weltalio.amasia.account.SplashActivity;
import kr.co.weltalio.amasia.main.followinglist.FollowingManager;
import kr.co.weltalio.amasia.main.myinfo.setting.block.BlockManager;
import kr.co.weltalio.amasia.network.ChatSocketManager;
import kr.co.weltalio.amasia.util.AmasiaPrefs;
import stubserver.BackendServer;
import stubserver.State;

import static org.robolectric.Shadows.shadowOf;

/**
 * Opens the main screen for a signed-in member as LoginActivity leaves it, and cleans up after it.
 */
public final class MainScreens {
    private MainScreens() {
    }

    public static BackendServer start() throws Exception {
        return Backend.start();
    }

    /** A fresh member of the given gender ("M"/"F") with the seed password, so tests can change its state. */
    public static String freshUser(BackendServer server, String gender) {
        String id = "u" + Long.toString(System.nanoTime(), 36);
        server.state.addUser(id, State.sha256("password1"), gender, "Nick" + id);
        return id;
    }

    public static ActivityController<MainActivity> openMain(String userId) throws Exception {
        start();
        Backend.signIn(userId);
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /**
     * The next start for a member who logged in on this phone before: the splash screen's startup settings and
     * automatic log-in, then the main screen it opens.
     */
    public static ActivityController<MainActivity> autoLogin(String userId) throws Exception {
        start();
        AmasiaPrefs.getInstance().putString("userId", userId);
        AmasiaPrefs.getInstance().putString("userPwd", State.sha256("password1"));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Backend.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
    }

    public static <T> T tab(android.support.v4.app.FragmentActivity main, Class<T> type) {
        for (android.support.v4.app.Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /** Taps a view once the screen has drawn it (a dialog's views attach to their window on the next frame). */
    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view with this id in the dialog that is showing it. */
    public static void tapInDialog(int viewId) {
        shadowOf(Looper.getMainLooper()).idle();
        tap(shownDialogWith(viewId).findViewById(viewId));
    }

    public static Dialog shownDialogWith(int viewId) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            View view = dialog.findViewById(viewId);
            if (dialog.isShowing() && view != null) {
                return dialog;
            }
        }
        return null;
    }

    public static void close(ActivityController<?> controller) {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        ChatSocketManager manager = ChatSocketManager.getExistingInstance();
        if (manager != null) {
            manager.disconnect();
            manager.closeRabbitAsync();
            manager.clearInstance();
        }
        FollowingManager.getInstance().clearFollowings();
        BlockManager.getInstance().clear();
        Backend.signOut();
    }
}
