/*
 * Runs the launch sequence. With no network it only shows a dialog. Otherwise it stores the
 * version code, starts the ad id lookup and the services, arms the one-second loading timer and
 * sends the startup request, whose answer StartupResponseCallback handles. checkLogin either opens
 * IntroActivity or sends an automatic login. After a successful login the block list loads and
 * hands on to the publish list; later the chat list hands on to the following list, whose callback
 * opens the main screen. The shared timer is cancelled on the intro and main exits and in
 * onDestroy.
 */
package kr.co.weltalio.amasia.account;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.TextView;

import org.json.JSONObject;

import java.util.Timer;

import app.session.UserSession;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.common.publish.SubscribeManager;
import kr.co.weltalio.amasia.main.MainActivity;
import kr.co.weltalio.amasia.main.chatlist.ChatListManager;
import kr.co.weltalio.amasia.main.followinglist.FollowingManager;
import kr.co.weltalio.amasia.main.myinfo.setting.block.BlockManager;
import kr.co.weltalio.amasia.network.JsonParams;
import kr.co.weltalio.amasia.network.RetrofitService;
import kr.co.weltalio.amasia.util.AMActivity;
import kr.co.weltalio.amasia.util.AmasiaPrefs;
import kr.co.weltalio.amasia.util.dialog.BasicDialog;
import kr.co.weltalio.amasia.util.dialog.BasicDialogFactory;

/**
 * Launcher: resolves the ad id, asks the server for the startup settings, then logs in with the stored
 * account or opens the intro screen.
 */
public class SplashActivity extends AMActivity {
    TextView infoText;
    /**
     * A java.util.Timer cannot schedule again once cancelled, so it is cancelled only on the way
     * out of this screen.
     */
    final Timer timer = new Timer();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setFullscreen();
        hideActionBar();

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        infoText = findViewById(R.id.splash_info_text);

        // The return skips the version store, the timer and every request, so nothing more happens
        // until the dialog is answered.
        if (!isNetworkConnected()) {
            BasicDialog dialog = BasicDialogFactory.createMessageDialog(this, getString(R.string.not_connect_network));
            dialog.setRightListener(new FinishOnClickListener(this));
            dialog.show();
            return;
        }
        // Stores the build's versionCode under "APP_VERSION" before any request is sent.
        AmasiaPrefs.getInstance().putInt("APP_VERSION", getPackageInfo().versionCode);
        new AdvertisingIdTask(this).execute();
        // A Handler created here posts to the main thread, so the services start after onCreate
        // has returned.
        new Handler().post(new StartServicesRunnable(this));
        // The loading dialog shows only when the startup answer takes longer than a second.
        timer.schedule(new SplashTimerTask(this), 1000);

        JsonParams params = new JsonParams();
        params.put("app", UserSession.appName);
        params.put("version", getPackageInfo().versionName);
        // The startup request carries the platform string "android", the session's app name and
        // this build's versionName.
        RetrofitService.getApi().startupRequest("android", params.toRequestBody()).enqueue(new StartupResponseCallback(this));
    }

    private boolean isNetworkConnected() {
        // getActiveNetworkInfo gives null when no network is active, which counts as not
        // connected.
        NetworkInfo info = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    private PackageInfo getPackageInfo() {
        try {
            // The app's own package is always installed, so the checked exception is rethrown
            // unchecked instead of returning null.
            return getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    void hideLoadingDialog() {
        dismissLoading();
    }

    /** True when the server's version (dotted numbers) is newer than this build's. */
    boolean isVersionNewer(String version) {
        // Parts are compared as numbers, and a missing part counts as 0. For example, server
        // "1.10" against "1.9.2" is equal at index 0 and then 10 > 9, so true; "1.2" against
        // "1.2.0" never differs, so false. A part that is not a number throws
        // NumberFormatException.
        String[] server = version.split("\\.");
        String[] mine = getPackageInfo().versionName.split("\\.");
        for (int i = 0; i < Math.max(server.length, mine.length); i++) {
            int s = i < server.length ? Integer.parseInt(server[i]) : 0;
            int m = i < mine.length ? Integer.parseInt(mine[i]) : 0;
            if (s != m) {
                return s > m;
            }
        }
        return false;
    }

    void handleEvent(JSONObject style) {
        Log.d("STYLE_EVENT", style.toString());
    }

    /** Logs in with the account stored by the last login or sign-up, else opens the intro screen. */
    void checkLogin() {
        // Reads the id and password stored under the session's key names.
        String userId = AmasiaPrefs.getInstance().getString(UserSession.getInstance().userIdKey);
        String password = AmasiaPrefs.getInstance().getString(UserSession.getInstance().userPwdKey);
        // Either value missing means no stored account. The timer is cancelled and the dialog
        // hidden before the intro screen opens.
        if (userId == null || password == null) {
            timer.cancel();
            hideLoadingDialog();
            startActivity(new Intent(this, IntroActivity.class));
            finish();
            return;
        }
        JsonParams params = new JsonParams();
        params.put("userId", userId);
        params.put("password", password);
        params.put("deviceToken", UserSession.getInstance().getPushToken());
        params.put("loginType", "auto");
        params.put("access", UserSession.getInstance().pendingNickname);
        // SplashLoginCallback either starts the list loads or comes back here after the stored
        // login is cleared.
        RetrofitService.getApi().userLogin(params.toRequestBody()).enqueue(new SplashLoginCallback(this));
    }

    void loadBlockList() {
        // The next link is chosen in SplashBlockCallback, which moves to the publish list whether
        // or not the blocks load.
        BlockManager.getInstance().loadBlocks(new SplashBlockCallback(this));
    }

    void loadPublishList() {
        SubscribeManager.getInstance().loadSubscribeList(new SplashPublishCallback(this));
    }

    void loadChatList() {
        ChatListManager.getInstance().loadChatList(new SplashChatCallback(this));
    }

    void loadFollowingList() {
        FollowingManager.getInstance().loadFollowings(new SplashFollowingCallback(this));
    }

    void openMain() {
        timer.cancel();
        hideLoadingDialog();
        Intent intent = new Intent(this, MainActivity.class);
        // NEW_TASK with CLEAR_TASK empties the back stack, so back from the main screen cannot
        // return to the splash.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancelling here keeps the pending one-second task from firing after the screen is gone.
        timer.cancel();
        super.onDestroy();
    }
}
