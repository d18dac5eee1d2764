/*
 * Starts logout from ETCActivity by sending the session token and user id to the logout endpoint.
 * The reply goes to LogoutCallback, which reports analytics and asks for confirmation.
 */
package kr.co.weltalio.amasia.main.myinfo.setting;

import android.view.View;

import app.session.UserSession;
import kr.co.weltalio.amasia.network.RetrofitService;

class LogoutClickListener implements View.OnClickListener {
    final ETCActivity activity;

    LogoutClickListener(ETCActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        RetrofitService.getApiWithActivity(this.activity)
                .userLogout(UserSession.getInstance().getToken(), UserSession.getInstance().user.getUserId())
                .enqueue(new LogoutCallback(this, this.activity));
    }
}
