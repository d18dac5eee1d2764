/*
 * Completes a request that spends PINs. The loading indicator is dismissed on both failure and
 * response. On a successful body, the session user's PIN count drops by pinCost and the member
 * adapter's page advances by one.
 */
package kr.co.weltalio.amasia.main.membergrid.recommend;

import app.session.UserSession;

import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;

import com.google.gson.JsonElement;

import retrofit2.Response;

/**
 *
 * PIN 개수만큼 소모
 */
class PinSpendCallback extends AMCallback<AMResponse<JsonElement>> {

    final MemberRecommendActivity activity;
    final int pinCost;

    PinSpendCallback(MemberRecommendActivity activity, int pinCost) {
        this.activity = activity;
        this.pinCost = pinCost;
    }

    @Override
    public void onFailure(Throwable t) {
        activity.dismissLoading();
    }

    @Override
    public void onResponse(Response<AMResponse<JsonElement>> response) {
        activity.dismissLoading();
        if (response.body().success) {

            // number of PIN in the user account to decrease
            UserSession.getInstance().user.setPin(UserSession.getInstance().user.getPin() - pinCost);

            // Increase the adapter's page by one
            int count = activity.memberAdapter.getPage();
            count += 1;
            activity.memberAdapter.setPage(count);
        }
    }
}
