/*
 * Confirms a selfie submission to the user: a successful reply shows a titled dialog, while an
 * unsuccessful reply or a transport failure shows nothing. The pin activity supplies both the
 * dialog's context and its strings.
 */
package kr.co.weltalio.amasia.main.myinfo.setting;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.util.AMActivity;
import kr.co.weltalio.amasia.util.dialog.BasicDialog;
import kr.co.weltalio.amasia.util.dialog.BasicDialogFactory;

import com.google.gson.JsonElement;

import retrofit2.Response;

class SelfieSubmitCallback extends AMCallback<AMResponse<JsonElement>> {

    final PinManagementActivity activity;

    SelfieSubmitCallback(PinManagementActivity activity, AMActivity base) {
        super(base);
        this.activity = activity;
    }

    @Override
    public void onResponse(Response<AMResponse<JsonElement>> response) {
        if (response.body().success) {
            BasicDialog dialog = BasicDialogFactory.createTitledDialog(activity,
                    activity.getString(R.string.pin_management_dialog_selfie_submit_title),
                    activity.getString(R.string.pin_management_dialog_selfie_submit));
            dialog.show();
        }
    }

    @Override
    public void onFailure(Throwable t) {

    }
}
