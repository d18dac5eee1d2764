/*
 * Handles the server's reply to saving the profile background. On success it copies the activity's
 * current video choice into the session user and closes the screen; an unsuccessful body or a
 * failure leaves the screen open.
 */
package kr.co.weltalio.amasia.common.profile;

import app.session.UserSession;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.util.AMActivity;

import retrofit2.Response;

/**
 * Finishes the background change once the save call reports success.
 */
class BackgroundSaveCallback extends AMCallback<AMResponse<UserModel>> {
  final ProfileBackgroundImageChangeActivity activity;

  BackgroundSaveCallback(ProfileBackgroundImageChangeActivity activity, AMActivity amActivity) {
    super(amActivity);
    this.activity = activity;
  }

  @Override
  public void onFailure(Throwable t) {

  }

  @Override
  public void onResponse(Response<AMResponse<UserModel>> response) {
    // An unsuccessful body returns here, so neither the session nor the screen changes.
    if (!response.body().success) { return; }
    // A null video clears the session's background video, so the session matches what was saved.
    if (activity.video != null) {
      UserSession.getInstance().user.setBgVideo(activity.video);
    } else {
      UserSession.getInstance().user.removeBgVideo();
    }
    activity.finish();
  }
}
