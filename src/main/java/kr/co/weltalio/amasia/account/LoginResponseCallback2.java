/*
 * Handles the server's reply to a login request and picks one of four outcomes. A withdrawn
 * account gets a toast; a suspended one is stored in the session and sent to the usage restriction
 * screen. Any other successful login is stored in the session and prefs, and the block list load
 * then starts the chain through the other login callbacks. An unsuccessful body shows the warning
 * layout, and a transport failure only hides loading.
 */
package kr.co.weltalio.amasia.account;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.session.UserSession;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.util.AmasiaPrefs;

import retrofit2.Response;

class LoginResponseCallback2 extends AMCallback<AMResponse<UserModel>> {
    final LoginActivity activity;

    LoginResponseCallback2(LoginActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable t) {
        activity.dismissLoading();
    }

    @Override
    public void onResponse(Response<AMResponse<UserModel>> response) {
        if(response.body().success) {
            if(response.body().data.isWithdraw()) {
                activity.dismissLoading();
                Toast.makeText(activity, activity.getString(R.string.withdraw), Toast.LENGTH_SHORT).show();

            } else if (response.body().data.isSuspended(response.body().getServerTimeMiils())) {
                activity.dismissLoading();
                UserSession.getInstance().user = response.body().data;

                Intent intent = new Intent(activity, UsageRestrictionActivity.class);
                // The same server time is used to build the suspension details handed to the
                // restriction screen.
                intent.putExtra("INTENT_SUSPENDED_INFO", response.body().data.getSuspendedModel(response.body().getServerTimeMiils()));
                activity.startActivity(intent);
                activity.finish();

            } else {
                UserSession.getInstance().user = response.body().data;
                UserSession.getInstance().notificationsEnabled = response.body().data.marketingAgreement;

                LoginActivity.sendDeviceInfo();
                UserSession.getInstance().updateDayOfMonth();

                AmasiaPrefs.getInstance().putString("userId", UserSession.getInstance().user.getUserId());
                AmasiaPrefs.getInstance().putString("userPwd", UserSession.getInstance().user.getPassword());
                // Loading stays visible here; it is dismissed only when the following list
                // callback ends the chain.
                activity.loadBlockList();
            }

        } else {

            activity.dismissLoading();
            activity.loginWarningLayout.setVisibility(View.VISIBLE);
        }
    }
}
