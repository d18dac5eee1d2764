/*
 * A network callback for user-model responses whose failure and response handlers both do nothing,
 * so a call given this callback has no follow-up on either outcome.
 */
package kr.co.weltalio.amasia.account;

import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;

import retrofit2.Response;

final class EmptyNetworkCallback extends AMCallback<AMResponse<UserModel>> {

    @Override
    public void onFailure(Throwable t) {
        // nothing here
    }

    @Override
    public void onResponse(Response<AMResponse<UserModel>> response) {
        // nothing here
    }

}
