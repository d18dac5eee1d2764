/*
 * Handles the answer to the female signup request. On success it makes the returned user the
 * session user and clears the chat list, block list, followings, message cache and global user
 * pool. It then saves the id and password under the session's preference keys and starts
 * MainActivity, flagged fromRegister, in a new task that replaces the back stack. A failed call
 * shows the IP-restriction message, and an unsuccessful answer shows the server's errMessage.
 */
package kr.co.weltalio.amasia.account;

import android.content.Intent;

import app.session.UserSession;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.main.MainActivity;
import kr.co.weltalio.amasia.main.chatlist.ChatListManager;
import kr.co.weltalio.amasia.main.chatlist.chatroom.MessageCache;
import kr.co.weltalio.amasia.main.followinglist.FollowingManager;
import kr.co.weltalio.amasia.main.myinfo.setting.block.BlockManager;
import kr.co.weltalio.amasia.model.GlobalUserPool;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.util.AMActivity;
import kr.co.weltalio.amasia.util.AmasiaPrefs;
import kr.co.weltalio.amasia.util.dialog.BasicDialogFactory;

import retrofit2.Response;

/**
 * Female signup response: the new user becomes the session user, earlier cached data is dropped,
 * the login is stored and the main screen opens as after registering.
 */
class SignupResponseCallback extends AMCallback<AMResponse<UserModel>> {
    final SignupFemaleInfoActivity activity;

    SignupResponseCallback(SignupFemaleInfoActivity activity, AMActivity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable t) {
        // Any network failure shows this same message, whatever its cause.
        BasicDialogFactory.createMessageDialog(activity, activity.getString(R.string.signup_ip_restricted)).show();
    }

    @Override
    public void onResponse(Response<AMResponse<UserModel>> response) {
        if (response.body().success) {
            // Must be set before the preference writes below, which read the id and password back
            // from the session user.
            UserSession.getInstance().user = response.body().data;
            // These stores are cleared so the new account does not see data from an earlier
            // session.
            ChatListManager.getInstance().clear();
            BlockManager.getInstance().clear();
            FollowingManager.getInstance().clearFollowings();
            MessageCache.getInstance().clearAll();
            GlobalUserPool.getInstance().reset();

            AmasiaPrefs.getInstance().putString(UserSession.getInstance().userIdKey, UserSession.getInstance().user.getUserId());
            // Stores the password exactly as the returned user carries it.
            AmasiaPrefs.getInstance().putString(UserSession.getInstance().userPwdKey, UserSession.getInstance().user.getPassword());

            Intent intent = new Intent(activity.getApplicationContext(), MainActivity.class);
            intent.putExtra("fromRegister", true);
            // NEW_TASK with CLEAR_TASK removes the signup screens, so Back from the main screen
            // does not return to them.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
        } else {
            // The server's error message is both logged and shown to the user.
            activity.logDebug("-------------- " + response.body().errMessage);
            BasicDialogFactory.createMessageDialog(activity, response.body().errMessage).show();
        }
    }
}
