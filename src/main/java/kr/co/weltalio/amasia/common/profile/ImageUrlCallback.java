/*
 * Handles the reply to a user-info update that sets a new profile image URL given at construction.
 * If the body's success flag is set, the URL is written to the session user first and then shown
 * through ProfileActivity.setProfileImage; failures are dropped silently.
 */
package kr.co.weltalio.amasia.common.profile;

import app.session.UserSession;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.util.AMActivity;

import retrofit2.Response;

// 프로필 이미지 변경
@SuppressWarnings("ConstantConditions")
class ImageUrlCallback extends AMCallback<AMResponse<UserModel>> {


    final ProfileActivity activity;
    final String imageUrl;

    ImageUrlCallback(ProfileActivity activity, AMActivity _activity, String imageUrl) {
        super(_activity);
        this.activity = activity;
        this.imageUrl = imageUrl;
    }

    @Override
    public void onFailure(Throwable t) {}

    @Override
    public void onResponse(Response<AMResponse<UserModel>> response) {
        if (response.body().success) {
            UserSession.getInstance().user.setImageUrl(imageUrl);
            activity.setProfileImage(imageUrl);
        }
    }
}
