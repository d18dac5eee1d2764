/*
 * Applies a successful password change response. The new password, passed in at construction, is
 * saved to preferences and to the session, and then the activity's confirmation dialog opens.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.ETCsubs;

import app.session.UserSession;

import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.util.AMActivity;
import kr.co.weltalio.amasia.util.AmasiaPrefs;

import retrofit2.Response;

class PasswordChangeCallback extends AMCallback<AMResponse<UserModel>> {

    final PasswordChangeActivity activity;
    final String password;

    PasswordChangeCallback(PasswordChangeActivity activity, AMActivity actBase, String password) {
        super(actBase);
        this.activity = activity;
        this.password = password;
    }

    @Override
    public void onResponse(Response<AMResponse<UserModel>> response) {
        // Only a successful body stores the password. A rejected change leaves both the "userPwd"
        // preference and the session user with the old value.
        if (response.body().success) {
            AmasiaPrefs.getInstance().putString("userPwd", password);
            UserSession.getInstance().user.setPassword(password);
            activity.showChangeConfirmDialog();
        }
    }

    /**
     * A network failure does nothing here, so no dialog appears and nothing is stored.
     */
    @Override
    public void onFailure(Throwable t) {

    }

}
