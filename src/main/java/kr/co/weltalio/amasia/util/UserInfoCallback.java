package kr.co.weltalio.amasia.util;

import app.session.UserSession;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;

import retrofit2.Response;

/**
 * Takes the pin balance from the refetched user, so pins earned on the offer wall show at once.
 */
class UserInfoCallback extends AMCallback<AMResponse<UserModel>> {
    final OfferWallCloseListener listener;

    UserInfoCallback(OfferWallCloseListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Response<AMResponse<UserModel>> response) {
        if (response.body() == null || !response.body().success || response.body().data == null) {
            return;
        }
        UserSession.getInstance().user.setPin(response.body().data.getPin());
    }

    @Override
    public void onFailure(Throwable t) {

    }
}
