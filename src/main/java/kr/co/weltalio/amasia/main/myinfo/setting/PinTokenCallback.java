package kr.co.weltalio.amasia.main.myinfo.setting;

import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;

import retrofit2.Response;

/*
 * 사용자는 업로드하기 전에 해당 토큰을 API로부터 발급받아야 하는데, 그 작업을 담당하는 콜백
 * 성공하면 해당 이미지를 업로드하는 작업을 진행한다.
 */
class PinTokenCallback extends AMCallback<AMResponse<String>> {

    final PinManagementActivity activity;

    PinTokenCallback(PinManagementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Response<AMResponse<String>> response) {
        // The returned data is the key passed to uploadSelfieImage. An unsuccessful body or a
        // failure stops the flow without notice.
        if (response.body().success) {
            String key = response.body().data;
            activity.uploadSelfieImage(key);
        }
    }

    @Override
    public void onFailure(Throwable t) {

    }
}
