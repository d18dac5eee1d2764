/*
 * Takes the server's answer to an SMS code check for SignupSmsCheckActivity. On success the
 * activity's isFromPhoneChange flag picks one of two paths; a refused code shows a message dialog.
 */
package kr.co.weltalio.amasia.account;

import android.content.Intent;

import org.json.JSONObject;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.ui.PreferenceActivity;
import kr.co.weltalio.amasia.util.AMActivity;
import kr.co.weltalio.amasia.util.dialog.BasicDialogFactory;

import retrofit2.Response;

/**
 * A verified code sends the new number in phone-change mode; during signup it moves on to the
 * preference step.
 */
class SignupSmsCheckResponseCallback extends AMCallback<AMResponse<JSONObject>> {

    final SignupSmsCheckActivity activity;

    /**
     * ctx goes to the AMCallback base; activity is both the Intent and dialog context and the
     * source of the flag.
     */
    SignupSmsCheckResponseCallback(SignupSmsCheckActivity activity, AMActivity ctx) {
        super(ctx);
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable t) {

    }

    @Override
    public void onResponse(Response<AMResponse<JSONObject>> response) {
        if (response.body().success) {
            if (activity.isFromPhoneChange) {
                activity.sendPhoneChange();
            } else {
                // The SMS screen is not finished here, so back returns to it.
                activity.startActivity(new Intent(activity, PreferenceActivity.class));
            }
        } else {
            // A refused code leaves the screen as it is, ready for another entry or a resend.
            BasicDialogFactory.createMessageDialog(activity, activity.getString(R.string.profile_SMS_check_fail)).show();
        }
    }
}
