/*
 * On a success body, stores the style string in the session user and closes the style screen; any
 * other outcome keeps the screen open.
 */
package kr.co.weltalio.amasia.main.myinfo;

import app.session.UserSession;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;

import retrofit2.Response;

/**
 * MyInfoChangeStyleActivity - 스타일을 저장하기 위한 콜백
 */

class StyleSaveCallback extends AMCallback<AMResponse<UserModel>> {
  final MyInfoChangeStyleActivity activity;
  /**
   * The value given at construction, so the session gets it rather than later screen state.
   */
  final String styles;

  StyleSaveCallback(MyInfoChangeStyleActivity activity, String styles) {
    super();
    this.activity = activity;
    this.styles = styles;
  }

  @Override
  public void onResponse(Response<AMResponse<UserModel>> response) {
    if (response.body().success) {
      UserSession.getInstance().user.setStyles(styles);
      activity.finish();
    }
  }

  @Override
  public void onFailure(Throwable t) {
  }
}
