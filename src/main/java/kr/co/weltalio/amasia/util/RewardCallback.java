package kr.co.weltalio.amasia.util;

import app.session.UserSession;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;

import retrofit2.Response;

/**
 * Handles the response to the reward claim. Any response, whatever its status or body, marks the
 * session user as rewarded locally, while a failure leaves the flag unchanged.
 */
class RewardCallback extends AMCallback<AMResponse<UserModel>> {
    final RewardManager rewardManager;

    RewardCallback(RewardManager rewardManager) {
        this.rewardManager = rewardManager;
    }

    @Override
    public void onResponse(Response<AMResponse<UserModel>> response) {
        UserSession.getInstance().user.setReward(true);
    }

    @Override
    public void onFailure(Throwable t) {

    }
}
