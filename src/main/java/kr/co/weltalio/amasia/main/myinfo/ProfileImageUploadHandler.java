/*
 * Handles the first step of a profile image change. It receives the uploaded image's URL and asks
 * the server to save it on the current user, handing that reply to ProfileImageUploadCallback.
 */
package kr.co.weltalio.amasia.main.myinfo;

import app.session.UserSession;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.network.JsonParams;
import kr.co.weltalio.amasia.network.RetrofitService;
import kr.co.weltalio.amasia.util.AMActivity;
import kr.co.weltalio.amasia.util.dialog.BasicDialogFactory;

import retrofit2.Response;

/**
 * 이미지 업로드 작업을 담당하는 콜백
 * 업로드 완료 후, API에 요청이 완료되면 그로부터 이미지를 동기화하는 역할을 한다.
 * 성공하면 GradeImageView에 해당 이미지를 로드 시킨다.
 */
class ProfileImageUploadHandler extends AMCallback<AMResponse<String>> {

    final MyInfoFragment fragment;

    ProfileImageUploadHandler(MyInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Response<AMResponse<String>> response) {
        if (response.body().success) {
            final String imageUrl = response.body().data;
            JsonParams params = new JsonParams();
            params.put("imageUrl", imageUrl);
            // Sends the URL as the imageUrl field, authorized by the session token and addressed
            // to the session user's id.
            RetrofitService.getApi().updateUserInfo(UserSession.getInstance().getToken(),
                    UserSession.getInstance().user.getUserId(),
                    params.toRequestBody())
                    .enqueue(new ProfileImageUploadCallback(this, (AMActivity)fragment.getActivity(), imageUrl));

        } else {
            // An unsuccessful reply takes the same path as a transport failure: a message dialog
            // plus fragment.onUploadFailed.
            onFailure(new Throwable("upload image failed"));
        }
    }

    @Override
    public void onFailure(Throwable t) {
        BasicDialogFactory.createMessageDialog(fragment.getActivity(),
                fragment.getString(R.string.upload_image_fail)).show();
        fragment.onUploadFailed();
    }

}
