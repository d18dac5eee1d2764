/*
 * Applies the server's answer to an email change request. A successful body carries one of several
 * result strings in data, and each one leads the activity down a different path.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.ETCsubs;

import app.session.UserSession;

import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.util.AMActivity;

import retrofit2.Response;

class EmailChangeCallback extends AMCallback<AMResponse<String>> {

    final EmailChangeActivity activity;

    EmailChangeCallback(EmailChangeActivity activity, AMActivity actBase) {
        super(actBase);
        this.activity = activity;
    }

    @Override
    public void onResponse(Response<AMResponse<String>> response) {
        // A body with success false is ignored, as is a network failure in onFailure.
        if (response.body().success) {
            if (response.body().data.equals("success"))
                UserSession.getInstance().user.setEmail(activity.emailEditText.getText().toString());
            else if (response.body().data.equals("fail")) {
                activity.onEmailChangeFailed();
                return;
            }
            else if (!response.body().data.equals("duplicate"))
                return;

            activity.onEmailChangeFinished();
        }
    }

    @Override
    public void onFailure(Throwable t) {
    }

}
