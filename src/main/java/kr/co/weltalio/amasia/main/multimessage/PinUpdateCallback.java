/*
 * Handles the server reply to the pin charge made after a multi-message run. On success it lowers
 * the locally held pin balance by the amount sent to the server and shows the confirm dialog. On
 * an unsuccessful reply or a network failure it hides the loading dialog and shows a toast.
 */
package kr.co.weltalio.amasia.main.multimessage;

import app.session.UserSession;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.model.PaymentModel;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;

import android.widget.Toast;

import retrofit2.Response;

class PinUpdateCallback extends AMCallback<AMResponse<UserModel>> {
    final MultiMessageEditActivity activity;

    PinUpdateCallback(MultiMessageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable t) {
        activity.dismissLoading();
        Toast.makeText(activity, activity.getString(R.string.network_error), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Response<AMResponse<UserModel>> response) {
        if (response.body().success) {
            // Mirrors the server charge locally; for example, a balance of 100 with 3 recipients
            // and pageSize 10 leaves 70.
            UserSession.getInstance().user.setPin(UserSession.getInstance().user.getPin() - activity.userCount * UserSession.getInstance().pageSize);
            PaymentModel paymentModel = new PaymentModel("multi_msg", -activity.userCount * UserSession.getInstance().pageSize);

            activity.dismissLoading();
            activity.showConfirmDialog();
        } else {
            activity.dismissLoading();
            Toast.makeText(activity, activity.getString(R.string.multimsg_edit_dialog_hint), Toast.LENGTH_SHORT).show();
        }
    }
}
