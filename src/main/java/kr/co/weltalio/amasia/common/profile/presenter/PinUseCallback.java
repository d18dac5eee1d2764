/*
 * Handles the reply to a request that spends pins. When the body reports success, it lowers the
 * session user's local pin balance by 100 and then opens the other user's preferences through the
 * presenter.
 */
package kr.co.weltalio.amasia.common.profile.presenter;

import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.util.AMActivity;

import app.session.UserSession;
import com.google.gson.JsonElement;
import retrofit2.Response;

class PinUseCallback extends AMCallback<AMResponse<JsonElement>> {
    final ProfilePresenter presenter;

    PinUseCallback(ProfilePresenter presenter, AMActivity activity) {
        super(activity);
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Response<AMResponse<JsonElement>> response) {
        if (response.body().success) {
            // The balance is adjusted locally rather than fetched again, so it drops only after
            // the server reports success.
            UserSession.getInstance().user.addPin(-100);
            // open preference
            presenter.openOtherPreference();
        }
    }

    @Override
    public void onFailure(Throwable t) {

    }
}
