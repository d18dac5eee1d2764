/*
 * Shows a profile's fan count once its publish info arrives: the info panel is made visible and
 * the count is formatted into the fancount string resource. Network failures leave the panel as it
 * was.
 */
package kr.co.weltalio.amasia.common.profile;

import android.view.View;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.model.PublishModel;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;

import retrofit2.Response;

// 피드정보 호출
@SuppressWarnings("ConstantConditions")
class PublishInfoCallback extends AMCallback<AMResponse<PublishModel>> {
    final ProfileActivity activity;

    PublishInfoCallback(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable t) {}

    @Override
    public void onResponse(Response<AMResponse<PublishModel>> response) {
        PublishModel publishModel = response.body().data;
        activity.publishInfoView.setVisibility(View.VISIBLE);
        // The count goes through String.format, so the resource must hold a matching format
        // placeholder.
        String fanCountText = String.format(activity.getString(R.string.fancount), publishModel.getFanCount());
        activity.fanCountTextView.setText(fanCountText);
    }
}
