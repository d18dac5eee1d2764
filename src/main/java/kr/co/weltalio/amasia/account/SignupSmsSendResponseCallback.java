/*
 * Handles the reply to the first code send. Success opens the code check screen. A failure maps
 * its reason string in data to a message dialog: "limit" to the send limit message, "exists" to
 * the duplicate message, and "restricted" to the restricted message.
 */
package kr.co.weltalio.amasia.account;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.util.AMActivity;
import kr.co.weltalio.amasia.util.dialog.BasicDialogFactory;

import retrofit2.Response;

class SignupSmsSendResponseCallback extends AMCallback<AMResponse<String>> {

    final SignupSmsActivity activity;

    SignupSmsSendResponseCallback(SignupSmsActivity activity, AMActivity ctx) {
        super(ctx);
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable t) {

    }

    @Override
    public void onResponse(Response<AMResponse<String>> response) {
        if (response.body().success) {
            activity.openCheckScreen();
        } else  {
            String reason = response.body().data;

            // Any other reason shows no dialog and leaves the user on this screen.
            if (reason.equals("limit")) {
                BasicDialogFactory.createMessageDialog(activity, activity.getResources().getString(R.string.profile_SMS_dialog_limit_info)).show();
            } else if (reason.equals("exists")) {
                BasicDialogFactory.createMessageDialog(activity, activity.getResources().getString(R.string.profile_SMS_dup_info)).show();
            } else if (reason.equals("restricted")) {
                BasicDialogFactory.createMessageDialog(activity, activity.getResources().getString(R.string.profile_SMS_restricted_info)).show();
            }
        }
    }
}
