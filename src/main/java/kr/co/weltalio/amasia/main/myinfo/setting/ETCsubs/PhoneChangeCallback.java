/*
 * Completes a phone number change. On a successful response it writes the new number into the
 * session user, shows a short confirmation toast and closes PhoneChangeMaleActivity.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.ETCsubs;

import android.widget.Toast;

import app.session.UserSession;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.util.AMActivity;

import retrofit2.Response;

class PhoneChangeCallback extends AMCallback<AMResponse<UserModel>> {

    final PhoneChangeMaleActivity activity;

    PhoneChangeCallback(PhoneChangeMaleActivity activity, AMActivity actBase) {
        super(actBase);
        this.activity = activity;
    }

    @Override
    public void onResponse(Response<AMResponse<UserModel>> response) {
        // An unsuccessful body stops here, leaving the session phone unchanged and the screen
        // open. Network failures are ignored in onFailure.
        if (!response.body().success) {
            return;
        }
        // The number is read from the edit field as it is when the response arrives, not as it was
        // when the request was sent.
        UserSession.getInstance().user.setPhone(activity.phoneEdit.getText().toString());
        Toast.makeText(activity, activity.getString(R.string.change_ok), Toast.LENGTH_SHORT).show();
        activity.finish();
    }

    @Override
    public void onFailure(Throwable t) {
    }

}
