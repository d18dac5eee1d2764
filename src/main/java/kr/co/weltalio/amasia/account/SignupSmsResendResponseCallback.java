/*
 * Handles the reply to a code resend. On success it disables the resend button and restarts the
 * activity's timer with a 180000 ms total. On failure it shows the limit dialog only when the
 * reason string in data is "limit", and any other reason is ignored.
 */
package kr.co.weltalio.amasia.account;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.util.AMActivity;
import kr.co.weltalio.amasia.util.dialog.BasicDialogFactory;

import retrofit2.Response;

class SignupSmsResendResponseCallback extends AMCallback<AMResponse<String>> {

    final SignupSmsCheckActivity activity;

    SignupSmsResendResponseCallback(SignupSmsCheckActivity activity, AMActivity ctx) {
        super(ctx);
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable t) {

    }

    @Override
    public void onResponse(Response<AMResponse<String>> response) {
        if (response.body().success) {
            activity.resendBtn.setEnabled(false);
            activity.timer.totalMillis = 180000L;    //3분
            activity.timer.start();
        } else  {
            String reason = response.body().data;

            if (reason.equals("limit")) {
                BasicDialogFactory.createMessageDialog(activity, activity.getResources().getString(R.string.profile_SMS_dialog_limit_info)).show();
            }
        }
    }
}
