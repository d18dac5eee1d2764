/*
 * Finishes a greeting save: on a success body it shows a confirmation toast, stores the greeting
 * in the session user in the form buildGreetingJson produces, and closes the screen; a failed call
 * does nothing.
 */
package kr.co.weltalio.amasia.main.myinfo;

import android.widget.Toast;

import app.session.UserSession;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.util.AMActivity;

import retrofit2.Response;

/**
 * MyInfoChangeFirstMsgActivity - 변경된 인사메시지를 저장하는 콜백
 */

class FirstMsgSaveCallback extends AMCallback<AMResponse<UserModel>> {
  final MyInfoChangeFirstMsgActivity activity;
   /**
    * Captured at construction, so the session gets the text passed in when the request was made,
    * not whatever the edit box holds later.
    */
   final String greeting;

  FirstMsgSaveCallback(MyInfoChangeFirstMsgActivity activity, AMActivity cActivity, String greeting) {
    super((cActivity));
    this.activity = activity;
    this.greeting = greeting;
  }

  /**
   * Only a success body counts as a saved greeting; otherwise the screen stays open.
   */
  @Override
  public void onResponse(Response<AMResponse<UserModel>> response) {
    if (!response.body().success) { return; }
    Toast.makeText(activity, activity.getString(R.string.change_ok), Toast.LENGTH_SHORT).show();
    // The session keeps the activity-built form, not the raw text.
    UserSession.getInstance().user.setGreetingMessage(activity.buildGreetingJson(greeting));
    activity.finish();
  }

  @Override
  public void onFailure(Throwable t) {

  }
}
