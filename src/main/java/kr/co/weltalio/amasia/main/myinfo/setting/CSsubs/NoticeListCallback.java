/*
 * Ends the notice request. The loading dialog is dismissed on every outcome, and notices reach the
 * screen only when the body exists, reports success and carries data, so any other reply leaves
 * the list as it was.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.CSsubs;

import java.util.List;

import kr.co.weltalio.amasia.model.NoticeModel;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;

import retrofit2.Response;

class NoticeListCallback extends AMCallback<AMResponse<List<NoticeModel>>> {
    final NoticeActivity activity;

    NoticeListCallback(NoticeActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onResponse(Response<AMResponse<List<NoticeModel>>> response) {
        activity.dismissLoading();
        if (response.body() != null && response.body().success && response.body().data != null) {
            activity.showNotices(response.body().data);
        }
    }

    @Override
    public void onFailure(Throwable t) {
        activity.dismissLoading();
    }
}
