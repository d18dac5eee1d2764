/*
 * Second step of an image change: handles the reply to the user-info update that stores an already
 * uploaded image URL. Only a body whose success flag is set leads to copying the URL into the
 * session user and then showing it through the outer callback's ProfileActivity; failures are
 * ignored.
 */
package kr.co.weltalio.amasia.common.profile;

import app.session.UserSession;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.util.AMActivity;

import retrofit2.Response;

class BackgroundImageCallback extends AMCallback<AMResponse<UserModel>> {
    final String imageUrl;
    final BackgroundUploadCallback outer;

    BackgroundImageCallback(BackgroundUploadCallback outer, AMActivity activity, String imageUrl) {
        super(activity);
        this.outer = outer;
        this.imageUrl = imageUrl;
    }

    @Override
    public void onFailure(Throwable t) {}

    @Override
    public void onResponse(Response<AMResponse<UserModel>> response) {
        if (response.body().success) {
            UserSession.getInstance().user.setImageUrl(imageUrl);
            outer.activity.setProfileImage(imageUrl);

        }
    }
}
