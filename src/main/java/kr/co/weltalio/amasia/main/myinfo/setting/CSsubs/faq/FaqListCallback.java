/*
 * Ends the FAQ request. The loading dialog is dismissed whatever happens, and FAQs are shown only
 * when the body exists, reports success and carries data, so any other reply leaves the list
 * unchanged.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.CSsubs.faq;

import java.util.List;

import kr.co.weltalio.amasia.model.FaqModel;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;

import retrofit2.Response;

class FaqListCallback extends AMCallback<AMResponse<List<FaqModel>>> {
    final FaqActivity activity;

    FaqListCallback(FaqActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onResponse(Response<AMResponse<List<FaqModel>>> response) {
        activity.dismissLoading();
        if (response.body() != null && response.body().success && response.body().data != null) {
            activity.showFaqs(response.body().data);
        }
    }

    @Override
    public void onFailure(Throwable t) {
        activity.dismissLoading();
    }
}
