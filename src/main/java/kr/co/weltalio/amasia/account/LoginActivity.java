/*
 * Drives the login screen, with LoginActivity_ViewBinding filling the view fields and routing
 * button taps to the package-private handlers. onLoginBtnClick checks that both fields are filled,
 * then posts the user ID, the SHA-256 hashed password and session values to userLogin, and
 * LoginResponseCallback2 takes the answer. The four load methods each hand a manager singleton a
 * callback that holds this activity. sendDeviceInfo posts the stored device string to
 * updateUserInfo.
 */
package kr.co.weltalio.amasia.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.session.UserSession;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.common.publish.SubscribeManager;
import kr.co.weltalio.amasia.main.chatlist.ChatListManager;
import kr.co.weltalio.amasia.main.followinglist.FollowingManager;
import kr.co.weltalio.amasia.main.myinfo.setting.block.BlockManager;
import kr.co.weltalio.amasia.network.JsonParams;
import kr.co.weltalio.amasia.network.RetrofitService;
import kr.co.weltalio.amasia.util.AMActivity;
import kr.co.weltalio.amasia.util.HashUtil;

public class LoginActivity extends AMActivity {

    EditText loginIdView;
    EditText loginPwdView;
    LinearLayout loginWarningLayout;
    CheckBox pwdShow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setFullscreen();
        hideActionBar();

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // pwdShow must already be non-null here, so the view binding has to have run by the time
        // setContentView returns, or this line throws NullPointerException.
        pwdShow.setOnCheckedChangeListener(new LoginPasswordToggleListener(this));
    }

    /**
     * Static, so it reads everything from UserSession: user must already be set because its user
     * ID goes into the request, and deviceInfo is the pendingPassword string IntroActivity stored.
     */
    public static void sendDeviceInfo() {
        JsonParams params = new JsonParams();
        params.put("platform", "android");
        params.put("deviceInfo", UserSession.getInstance().pendingPassword);
        params.put("app", UserSession.appName);
        RetrofitService.getApi().updateUserInfo(
                UserSession.getInstance().getToken(),
                UserSession.getInstance().user.getUserId(),
                params.toRequestBody()
        ).enqueue(new EmptyNetworkCallback());
    }

    void onDeleteIdBtnClick() {
        loginIdView.getText().clear();
    }

    void onDeletePwdBtnClick() {
        loginPwdView.getText().clear();
    }

    void onFindPwdBtnClick() {
        startActivity(new Intent(getApplicationContext(), FindPwdActivity.class));
    }

    void onLoginBtnClick() {
        // Either field empty shows the warning row and sends nothing; text made only of spaces is
        // not empty and passes this check.
        if(loginIdView.getText().toString().isEmpty() || loginPwdView.getText().toString().isEmpty()) {
            loginWarningLayout.setVisibility(View.VISIBLE);
            return;
        }

        JsonParams params = new JsonParams();
        params.put("userId", loginIdView.getText().toString());
        // Only the SHA-256 hash of the typed password goes into the request body, never the plain
        // text.
        params.put("password", HashUtil.sha256(loginPwdView.getText().toString()));
        // deviceToken carries the session's push token and access carries pendingNickname, as stored.
        params.put("deviceToken", UserSession.getInstance().getPushToken());
        params.put("loginType", "hard");
        params.put("access", UserSession.getInstance().pendingNickname);

        RetrofitService.getApiWithActivity(this).userLogin(params.toRequestBody()).enqueue(new LoginResponseCallback2(this));

    }

    final void loadPublishList() {
        SubscribeManager.getInstance().loadSubscribeList(new LoginPublishCallback(this));
    }

    final void loadFollowingList() {
        FollowingManager.getInstance().loadFollowings(new LoginFollowingCallback(this));
    }

    final void loadChatList() {
        ChatListManager.getInstance().loadChatList(new LoginChatCallback(this));
    }

    final void loadBlockList() {
        BlockManager.getInstance().loadBlocks(new LoginBlockCallback(this));
    }

    void onSignupBtnClick() {
        startActivity(new Intent(getApplicationContext(), SignupAgreementActivity.class));
    }
}
