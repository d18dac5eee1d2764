/*
 * Completes a status-message save: when the server reports success it copies the edit box text
 * into the session user, returns it to the caller and closes the screen; an unsuccessful body or a
 * failed call leaves everything as it was.
 */
package kr.co.weltalio.amasia.main.myinfo;

import android.app.Activity;
import android.content.Intent;

import app.session.UserSession;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.util.AMActivity;

import retrofit2.Response;

/**
 * DescriptionActivity - 상태메시지를 저장하기 위한 콜백
 */

class DescriptionSaveCallback extends AMCallback<AMResponse<UserModel>> {
  final DescriptionActivity activity;

  DescriptionSaveCallback(final DescriptionActivity activity, AMActivity cActivity) {
    super(cActivity);
    this.activity = activity;
  }

  @Override
  public void onResponse(Response<AMResponse<UserModel>> response) {
    // The text is read from the edit box when the response arrives, so edits made while the
    // request was in flight are what get stored.
    if (response.body().success) {
      UserSession.getInstance().user.setStatusMessage(activity.descriptionEdit.getText().toString());

      // The launching intent is reused as the result, so the caller also gets back any extras it
      // started the activity with.
      Intent result = activity.getIntent();
      result.putExtra("statusMessage", activity.descriptionEdit.getText().toString());
      // The caller reads the "statusMessage" extra.
      activity.setResult(Activity.RESULT_OK, result);
      activity.finish();
    }
  }

  @Override
  public void onFailure(Throwable t) {

  }
}
