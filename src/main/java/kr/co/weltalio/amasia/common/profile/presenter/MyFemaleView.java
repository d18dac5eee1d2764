/*
 * Adds click behaviour to the owner's profile view. The first-message row, the gallery button and
 * the pin button each start an activity through the presenter's activity, and the first-message
 * editor is guarded by a profile photo check.
 */
package kr.co.weltalio.amasia.common.profile.presenter;

import android.content.Context;
import android.content.Intent;

import app.session.UserSession;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.common.album.my.MyAlbumActivity;
import kr.co.weltalio.amasia.common.profile.sub.view.ProfileMyFemale;
import kr.co.weltalio.amasia.main.myinfo.MyInfoChangeFirstMsgActivity;
import kr.co.weltalio.amasia.ui.MyPinSettingActivity;
import kr.co.weltalio.amasia.util.dialog.BasicDialogFactory;

class MyFemaleView extends ProfileMyFemale {
  final FemaleOwnerPresenter presenter;

  MyFemaleView(FemaleOwnerPresenter presenter, Context context) {
    super(context);
    this.presenter = presenter;
  }

  @Override
  public void onClickFirstMsg() {
    presenter.logDebug("onClickFirstMsg");
    // A session user with no image URL, or with the hard-coded default female image, gets a
    // message dialog instead of the editor. The null check comes first, so equals is never called
    // on null.
    if (UserSession.getInstance().user.getImageUrl() == null || UserSession.getInstance().user.getImageUrl().equals("https://profile-images.example/default_female.png")) {
      BasicDialogFactory.createMessageDialog(presenter.activity,
          presenter.activity.getString(R.string.profile_empty_img)).show();

    } else {
      Intent intent = new Intent(presenter.activity, MyInfoChangeFirstMsgActivity.class);
      presenter.activity.startActivity(intent);
    }
  }

  @Override
  public void onClickGallery() {
    Intent intent = new Intent(presenter.activity, MyAlbumActivity.class);
    presenter.activity.startActivity(intent);
  }

  @Override
  public void onClickPin() {
    presenter.logDebug("onClickPin");
    Intent intent = new Intent(presenter.activity, MyPinSettingActivity.class);
    presenter.activity.startActivity(intent);
  }
}
