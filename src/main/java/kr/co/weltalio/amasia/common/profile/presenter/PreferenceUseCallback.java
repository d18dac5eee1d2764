/*
 * Handles the reply to a preference access request. A successful body opens the other user's
 * preferences straight away; an unsuccessful one shows an OK/Cancel dialog naming the profile
 * user. The dialog's right button goes to BuyPinListener, which either offers a pin purchase or
 * tries the preference purchase again, based on the session balance.
 */
package kr.co.weltalio.amasia.common.profile.presenter;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.util.AMActivity;
import kr.co.weltalio.amasia.util.dialog.BasicDialog;
import kr.co.weltalio.amasia.util.dialog.BasicDialogFactory;

import com.google.gson.JsonElement;
import retrofit2.Response;

class PreferenceUseCallback extends AMCallback<AMResponse<JsonElement>> {
    final ProfilePresenter presenter;

    PreferenceUseCallback(ProfilePresenter presenter, AMActivity activity) {
        super(activity);
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Response<AMResponse<JsonElement>> response) {
		String dialogMsg;
        if (response.body().success) {
            // open preference
            presenter.openOtherPreference();
        }
        else {
            // dialogMsg is assigned only in this branch, with the profile user's nickname filling
            // the placeholder in the purchase prompt.
            dialogMsg = String.format(presenter.activity.getString(R.string.preference_other_buy), presenter.activity.getProfileUser().getNickname());
            BasicDialog dialog = BasicDialogFactory.createOkCancelDialog(presenter.activity, dialogMsg);
            dialog.setRightListener(new BuyPinListener(this));
            dialog.show();
        }
    }

    @Override
    public void onFailure(Throwable t) {

    }
}
