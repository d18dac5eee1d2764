/*
 * Processes the server reply to a marketing-agreement change sent by
 * MarketingAgreementClickListener. On success it picks the dialog text from the flag's value
 * before the change and shows it with the request date filled in. It then inverts UserSession's
 * notificationsEnabled to match what was sent. Failures and unsuccessful bodies leave the session
 * untouched.
 */
package kr.co.weltalio.amasia.main.myinfo.setting;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.util.AMActivity;
import kr.co.weltalio.amasia.util.dialog.BasicDialogFactory;

import app.session.UserSession;

import retrofit2.Response;

class BlockCallback extends AMCallback<AMResponse<UserModel>> {
    final MarketingAgreementClickListener outer;
    final String date;

    BlockCallback(MarketingAgreementClickListener outer, AMActivity activity, String date) {
        super(activity);
        this.outer = outer;
        this.date = date;
    }

    @Override
    public void onFailure(Throwable t) {
    }

    @Override
    public void onResponse(Response<AMResponse<UserModel>> response) {
        if (response.body().success) {
            String title, message;

            // The flag still holds the pre-change value here, so true means the request just
            // turned it off and false means it just turned it on.
            if (UserSession.getInstance().notificationsEnabled) {
                title = outer.activity.getString(R.string.etc_block_ok_title);
                message = String.format(outer.activity.getString(R.string.etc_block_sms_ok), date);
            } else {
                title = outer.activity.getString(R.string.etc_unblock_ok_title);
                message = String.format(outer.activity.getString(R.string.etc_unblock_sms_ok), date);

                // Only a switch to enabled records the request date as the agreement date.
                UserSession.getInstance().agreementDate = date;
            }

            BasicDialogFactory.createTitledDialog(outer.activity, title, message).show();

            // the server accepted the change, so flip the local state as well
            UserSession.getInstance().notificationsEnabled = !UserSession.getInstance().notificationsEnabled;
        }
    }
}
