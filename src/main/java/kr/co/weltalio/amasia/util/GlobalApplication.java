/*
 * Keeps process-wide state in statics: the instance set in onCreate, the activity last resumed,
 * and flags. Logout, withdrawal, duplicate login and suspension all end in logout. Logout clears
 * stored data except the settings, then rebuildSession closes the chat connection, resets the user
 * session and restarts at SplashActivity in a new task. For the forced cases, when an activity is
 * in front, a non-cancelable dialog is shown on the main thread before the logout.
 */
package kr.co.weltalio.amasia.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import app.session.UserSession;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.account.SplashActivity;
import kr.co.weltalio.amasia.main.MainActivity;
import kr.co.weltalio.amasia.network.ChatSocketManager;
import kr.co.weltalio.amasia.util.dialog.BasicDialog;
import kr.co.weltalio.amasia.util.dialog.BasicDialogFactory;

/**
 * The Application: keeps the resumed activity, and ends the session on logout, withdrawal, a duplicate login
 * or a suspension.
 */
public class GlobalApplication extends Application {
    private static GlobalApplication instance;

    public static Activity currentActivity;
    public static MainActivity mainActivity;
    public static boolean needRebuild;
    public static boolean needToClearData;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The prefs get the application context before any activity can read them.
        AmasiaPrefs.getInstance().setContext(this);
    }

    public static GlobalApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        // This works only after onCreate has set instance; an earlier call throws
        // NullPointerException.
        return instance.getApplicationContext();
    }

    /** The resumed activity, so dialogs can be shown from callbacks that hold no activity. */
    public Context getCurrentContext() {
        // Falls back to the application context while no activity is resumed.
        return currentActivity != null ? currentActivity : this;
    }

    public static void activityResumed(Activity activity) {
        currentActivity = activity;
    }

    public static void activityPaused() {
        // Cleared on pause, so a paused activity is not kept here and later used as a dialog
        // context.
        currentActivity = null;
    }

    public static void logout() {
        AmasiaPrefs.getInstance().clearPreservingSettings();
        rebuildSession();
    }

    public static void onUserUnregistered() {
        logout();
    }

    public static void onChatConnected() {
        needToClearData = false;
    }

    /** Another device logged in with this account: tell the user, then log out here. */
    public static void handleDuplicateLogin() {
        showLogoutDialog(R.string.force_logout_text);
    }

    public static void handleSuspended() {
        showLogoutDialog(R.string.force_logout_text);
    }

    private static void showLogoutDialog(final int message) {
        // Posted to the main looper so the dialog is shown on the main thread, whichever thread
        // the caller is on.
        new android.os.Handler(android.os.Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // With no activity in front there is no window for a dialog, so the user is logged
                // out at once.
                if (currentActivity == null) {
                    logout();
                    return;
                }
                Context context = instance.getCurrentContext();
                BasicDialog dialog = BasicDialogFactory.createMessageDialog(context, context.getString(message));
                dialog.setRightListener(new LogoutClickListener());
                // The dialog is not cancelable, so the back key cannot skip the logout; only the
                // right button moves on.
                dialog.setCancelable(false);
                dialog.show();
            }
        });
    }

    /** Drops the session and starts again from the splash screen. */
    public static void rebuildSession() {
        clearData();
        UserSession.getInstance().reset();
        Intent intent = new Intent(getAppContext(), SplashActivity.class);
        // NEW_TASK is needed to start an activity from the application context, and CLEAR_TASK
        // removes every screen left from the old session.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        getAppContext().startActivity(intent);
    }

    public static void clearData() {
        // Acts only on a manager that already exists, so clearing data never creates a new
        // connection.
        if (ChatSocketManager.getExistingInstance() != null) {
            ChatSocketManager.getExistingInstance().closeRabbitAsync();
            ChatSocketManager.getExistingInstance().disconnect();
            ChatSocketManager.getExistingInstance().clearInstance();
        }
    }
}
