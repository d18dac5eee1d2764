/*
 * Handles the reply to a profile image update. On success it stores the new url in the session
 * user and reloads the fragment's profile image; failures and unsuccessful replies change nothing.
 */
package kr.co.weltalio.amasia.main.myinfo;

import app.session.UserSession;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.util.AMActivity;
import kr.co.weltalio.amasia.util.Grade;

import retrofit2.Response;

class ProfileImageCallback extends AMCallback<AMResponse<UserModel>> {
    final MyInfoFragment fragment;
    /**
     * The url that was sent, kept so it can be stored once the server accepts it.
     */
    final String imageUrl;
    ProfileImageCallback(MyInfoFragment fragment, AMActivity activity, String imageUrl) {
        super(activity);
        this.fragment = fragment;
        this.imageUrl = imageUrl;
    }

    public void onFailure(Throwable throwable) {
    }

    public void onResponse(Response<AMResponse<UserModel>> response) {
        if (((AMResponse)response.body()).success) {
            UserSession.getInstance().user.setImageUrl(this.imageUrl);
            // Publishers are drawn with GRADE_PUBLISHER instead of their own grade; both calls
            // also pass the user's gender.
            if (UserSession.getInstance().user.isPublisher())
                this.fragment.profileImageView.loadImageByGender(this.imageUrl, Grade.GRADE_PUBLISHER, UserSession.getInstance().user.getGender());
            else
                this.fragment.profileImageView.loadImageByGender(this.imageUrl, UserSession.getInstance().user.getGrade(), UserSession.getInstance().user.getGender());
        }
    }
}
