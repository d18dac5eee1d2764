package kr.co.weltalio.amasia.main.membergrid.recommend;

import app.session.UserSession;

import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;

import net.tls.EmptyResponse;

import retrofit2.Response;

/**
 *
 * PIN 개수만큼 소모
 */
class PinSpendCallback extends AMCallback<AMResponse<EmptyResponse>> {

    final MemberRecommendActivity activity;
    final int pinCost;

    /**
     * pinCost is subtracted from the session user's PIN once the server confirms the spend.
     */
    PinSpendCallback(MemberRecommendActivity activity, int pinCost) {
        this.activity = activity;
        this.pinCost = pinCost;
    }

    @Override
    public void onFailure(Throwable t) {
        activity.dismissLoading();
    }

    @Override
    public void onResponse(Response<AMResponse<EmptyResponse>> response) {
        // The cached PIN balance and the extend count change only when the body reports success.
        if (response.body().success) {
            activity.dismissLoading();

            // number of PIN in the user account to decrease
            UserSession.getInstance().user.setPin(UserSession.getInstance().user.getPin() - pinCost);

            // Increase the adapter's extend count by one
            int count = activity.memberAdapter.getExtendCount();
            count += 1;
            activity.memberAdapter.setExtendCount(count);
        }
    }
}
