/*
 * Fills a PushMessageViewActivity's list with push messages from a server reply. Both outcomes
 * hide the loading indicator first; a response builds a MessageAdapter from the body's data, while
 * a failure leaves the list as it was.
 */
package kr.co.weltalio.amasia.main.myinfo.setting;

import java.util.List;

import kr.co.weltalio.amasia.model.PushModel;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;

import retrofit2.Response;

/**
 * 푸시 메시지 리스트 받아오는 콜백
 */
class PushMessageListCallback extends AMCallback<AMResponse<List<PushModel>>> {
    final PushMessageViewActivity activity;

    PushMessageListCallback(PushMessageViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Response<AMResponse<List<PushModel>>> response) {
        activity.dismissLoading();
        List<PushModel> models = response.body().data;
        // The activity.new form is needed because MessageAdapter is an inner class tied to that
        // activity instance.
        PushMessageViewActivity.MessageAdapter adapter = activity.new MessageAdapter(activity, models);
        activity.listView.setAdapter(adapter);
    }

    @Override
    public void onFailure(Throwable t) {
        activity.dismissLoading();
    }
}
