/*
 * Handles the server's answer to a phone-number change made from the SMS check screen. It holds
 * the new number and country code until the reply arrives.
 */
package kr.co.weltalio.amasia.account;

import android.widget.Toast;

import com.google.gson.JsonElement;

import app.session.UserSession;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.util.AMActivity;

import retrofit2.Response;

/**
 * The server took the new number: the session user gets it too, and the check screen closes.
 */
class ChangePhoneResponseCallback extends AMCallback<AMResponse<JsonElement>> {

    final SignupSmsCheckActivity activity;
    final String phone;
    final String countryCode;

    ChangePhoneResponseCallback(SignupSmsCheckActivity activity, AMActivity ctx, String phone, String countryCode) {
        // The context goes to AMCallback; the activity is kept separately for the toast and
        // finish.
        super(ctx);
        this.activity = activity;
        this.phone = phone;
        this.countryCode = countryCode;
    }

    /**
     * A network failure changes nothing and leaves the screen open.
     */
    @Override
    public void onFailure(Throwable t) {

    }

    @Override
    public void onResponse(Response<AMResponse<JsonElement>> response) {
        // An unsuccessful body also changes nothing, so the user can try again.
        if (response.body().success) {
            // Assumes a logged-in session user. The local copy changes only after the server
            // accepted the new number.
            UserSession.getInstance().user.setPhone(phone);
            UserSession.getInstance().user.setCountryCode(countryCode);
            Toast.makeText(activity, activity.getString(R.string.profile_SMS_phone_changed), Toast.LENGTH_SHORT).show();
            activity.finish();
        }
    }
}
