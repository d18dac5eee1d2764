/*
 * Receives the publisher's data for PublishActivity, stores it in publishModel and rebuilds the
 * views with setupViews; below API 17, where isDestroyed is unavailable, the update always runs.
 */
package kr.co.weltalio.amasia.common.publish;

import android.os.Build;

import kr.co.weltalio.amasia.model.PublishModel;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.util.AMActivity;

import retrofit2.Response;

class PublishDataResponseCallback extends AMCallback<AMResponse<PublishModel>> {
  final PublishActivity activity;

  PublishDataResponseCallback(PublishActivity publishActivity, AMActivity aMActivity) {
    super(aMActivity);
    this.activity = publishActivity;
  }

  @Override
  public void onFailure(Throwable th) {
  }

  @Override
  public void onResponse(Response<AMResponse<PublishModel>> response) {
    // Skip the update once the activity is gone
    if (Build.VERSION.SDK_INT < 17 || !this.activity.isDestroyed()) {
      // Assigned before setupViews so the rebuild works from the new data.
      this.activity.publishModel = response.body().data;
      this.activity.setupViews();
    }
  }
}
