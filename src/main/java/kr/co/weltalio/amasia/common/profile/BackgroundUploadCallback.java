/*
 * Handles the reply to an image file upload started from ProfileActivity and chains the second
 * request. On success the returned URL is sent as imageUrl in a user-info update for the session
 * user, and that reply goes to BackgroundImageCallback along with the same URL. On a network
 * failure, or a body whose success flag is false, the loading indicator is dismissed and an
 * upload-failed dialog is shown.
 */
package kr.co.weltalio.amasia.common.profile;

import app.session.UserSession;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.network.JsonParams;
import kr.co.weltalio.amasia.network.RetrofitService;
import kr.co.weltalio.amasia.util.dialog.BasicDialogFactory;

import retrofit2.Response;

@SuppressWarnings("ConstantConditions")
class BackgroundUploadCallback extends AMCallback<AMResponse<String>> {

    final ProfileActivity activity;

    BackgroundUploadCallback(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable t) {
        activity.dismissLoading();
        BasicDialogFactory.createMessageDialog(activity, activity.getString(R.string.upload_image_fail)).show();
    }

    @Override
    public void onResponse(Response<AMResponse<String>> response) {
        if (response.body().success) {
            String imageUrl = response.body().data;
            JsonParams params = new JsonParams();
            params.put("imageUrl", imageUrl);

            RetrofitService.getApi()
                    .updateUserInfo(UserSession.getInstance().getToken(),
                            UserSession.getInstance().user.getUserId(),
                            params.toRequestBody())
                    .enqueue(new BackgroundImageCallback(this, activity, imageUrl));
        } else {
            // Reuses onFailure so that a rejected upload and a network error end the same way for
            // the user.
            onFailure(new Throwable("upload image failed"));
        }
    }
}
