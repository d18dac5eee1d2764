/*
 * Handles the response of the feedback list request for FeedbackActivity: the returned list is
 * passed to groupByThread, and then the adapter is told to redraw every row.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.CSsubs.feedback;

import java.util.List;

import kr.co.weltalio.amasia.model.FeedbackModel;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.util.AMActivity;

import retrofit2.Response;

class FeedbackListCallback extends AMCallback<AMResponse<List<FeedbackModel>>> {
    final FeedbackActivity activity;

    FeedbackListCallback(FeedbackActivity activity, AMActivity amActivity) {
        super(amActivity);
        this.activity = activity;
    }

    @Override
    public void onResponse(Response<AMResponse<List<FeedbackModel>>> response) {
        // Grouping runs before notifyDataSetChanged so the redraw shows the regrouped data.
        activity.groupByThread(response.body().data);
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(Throwable t) {

    }
}
