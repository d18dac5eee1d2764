/*
 * Handles the server's reply about the signing-up user and decides whether the agreement screen
 * may open the signup info screen. A forcibly withdrawn user is always stopped with a dialog. A
 * withdrawn user whose gender is not MALE is stopped while fewer than 21600 minutes separate the
 * last login from the server time. Null user data goes straight on, and a reply whose success is
 * false does nothing.
 */
package kr.co.weltalio.amasia.account;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.util.AMActivity;
import kr.co.weltalio.amasia.util.Gender;

import retrofit2.Response;

class SignupAgreementResponseCallback extends AMCallback<AMResponse<UserModel>> {
    final SignupAgreementActivity activity;

    SignupAgreementResponseCallback(SignupAgreementActivity activity, AMActivity ctx) {
        super(ctx);
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable t) {

    }

    @Override
    public void onResponse(Response<AMResponse<UserModel>> response) {
        if (response.body().success) {

            UserModel userModel = response.body().data;
            if (userModel != null) {
                if (userModel.isForcedWithdraw()) {
                    activity.showDialog(activity.getString(R.string.signup_forced_withraw));
                    return;
                }
                if (userModel.isWithdraw()) {
                    if (userModel.getGender() != Gender.MALE) {
                        // minutes elapsed since the last login (21600 minutes = 15 days)
                        long myTime = response.body().getServerTimeMiils();
                        // The gap is measured against the server's time from the reply. For
                        // example, a 10-day gap is 864000000 ms, which gives 14400 minutes; that
                        // is below 21600, so the dialog shows.
                        long delayMilliSec = myTime - userModel.getLastLoggedInTimeMills();
                        long delayMin = delayMilliSec / 1000 / 60;
                        if (delayMin < 21600) {
                            String errorText = activity.getString(R.string.signup_15days);
                            activity.showDialog(errorText);
                            return;
                        }
                    }
                }
            }
            // Reached for null data, an active user, a withdrawn MALE user, or a withdrawn user
            // past the wait.
            activity.openSignupInfo();
        }
    }
}
