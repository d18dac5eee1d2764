/*
 * Handles the second step of a profile image change, the server's reply to saving the uploaded
 * image URL on the user. On success it stores the URL in the session user, reloads the fragment's
 * profile image, and shows and claims a pending reward if one is ready. An unsuccessful reply
 * changes nothing.
 */
package kr.co.weltalio.amasia.main.myinfo;

import app.session.UserSession;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.util.AMActivity;
import kr.co.weltalio.amasia.util.Grade;
import kr.co.weltalio.amasia.util.RewardManager;

import retrofit2.Response;

class ProfileImageUploadCallback extends AMCallback<AMResponse<UserModel>> {

    final ProfileImageUploadHandler owner;
    final String imageUrl;

    ProfileImageUploadCallback(ProfileImageUploadHandler owner, AMActivity base, String imageUrl) {
        super(base);
        this.owner = owner;
        this.imageUrl = imageUrl;
    }

    @Override
    public void onResponse(Response<AMResponse<UserModel>> response) {
        if (response.body().success) {
            // The session is updated before the view reloads, so later reads of the session user
            // see the new URL.
            UserSession.getInstance().user.setImageUrl(imageUrl);
            // Publishers are drawn with the publisher grade rather than their own grade.
            if (UserSession.getInstance().user.isPublisher()) {
                owner.fragment.profileImageView.loadImageByGender(imageUrl, Grade.GRADE_PUBLISHER, UserSession.getInstance().user.getGender());
            } else {
                owner.fragment.profileImageView.loadImageByGender(imageUrl, UserSession.getInstance().user.getGrade(), UserSession.getInstance().user.getGender());
            }
            RewardManager rewardManager = new RewardManager();
            // The reward dialog is created and shown before claimReward runs.
            if (rewardManager.isRewardReadyComplete()) {
                rewardManager.createRewardDialog(owner.fragment.getActivity()).show();
                rewardManager.claimReward();
            }
        }
    }

    @Override
    public void onFailure(Throwable t) {

    }
}
