/*
 * Drives a one-at-a-time image upload. Each successful reply records the returned string in
 * uploadedImages and drops the head of localImages, then uploads the next image or, once the queue
 * is empty, saves the background. Any failure, including a reply flagged unsuccessful, refills
 * localImages from allImages and shows an error dialog.
 */
package kr.co.weltalio.amasia.common.profile;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.util.dialog.BasicDialogFactory;

import retrofit2.Response;

class BackgroundUploadCallback2 extends AMCallback<AMResponse<String>> {
  final ProfileBackgroundImageChangeActivity activity;

  BackgroundUploadCallback2(ProfileBackgroundImageChangeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFailure(Throwable t) {
    activity.dismissLoading();
    activity.uploadedImages.clear();
    activity.localImages.clear();
    activity.localImages.addAll(activity.allImages);
    activity.allImages.clear();
    BasicDialogFactory.createMessageDialog(activity, activity.getString(R.string.upload_image_fail)).show();
  }

  @Override
  public void onResponse(Response<AMResponse<String>> response) {
    if (response.body().success) {
      activity.uploadedImages.add(response.body().data);
      // Index 0 is taken to be the image just uploaded; for example, with 3 queued images the
      // third successful reply leads to saveBackgroundImages.
      activity.localImages.remove(0);
      if (activity.localImages.size() > 0) {
        activity.uploadNextImage();
      } else {
        activity.saveBackgroundImages();
      }
    } else {
      this.onFailure(new Throwable("upload image failed"));
    }
  }
}
