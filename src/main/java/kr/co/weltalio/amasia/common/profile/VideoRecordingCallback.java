/*
 * Reacts to video recorder events on the background change screen. A loading dialog with a step
 * message appears when encoding starts, and each later outcome dismisses it. A ready video is
 * stored on the activity and shown, and a duration outside the allowed range gets a toast.
 */
package kr.co.weltalio.amasia.common.profile;

import android.widget.Toast;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.model.VideoModel;
import kr.co.weltalio.amasia.util.video.VideoRecorder;

class VideoRecordingCallback implements VideoRecorder.RecordListener {
  final ProfileBackgroundImageChangeActivity activity;

  VideoRecordingCallback(ProfileBackgroundImageChangeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onEncodingStarted() {
    activity.showLoadingDialog();
    activity.setLoadingMessage(activity.getString(R.string.recording_video_step));
  }

  @Override
  public void onDurationOutOfRange(long duration) {
    activity.dismissLoading();
    String message;
    // Allowed length is 5 to 20 seconds
    if (duration < 5000L) {
      message = String.format(activity.getString(R.string.video_min_time_err), 5);
    } else {
      message = String.format(activity.getString(R.string.video_max_time_err), 20);
    }
    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
  }

  @Override
  public void onVideoReady(VideoModel video) {
    activity.dismissLoading();
    activity.video = video;
    activity.updateVideoViews();
  }

  @Override
  public void onError(String cause) {
    activity.dismissLoading();
  }
}
