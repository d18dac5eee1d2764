package kr.co.weltalio.amasia.common.profile.presenter;

import android.content.Intent;
import android.view.View;

import kr.co.weltalio.amasia.common.profile.ProfileBackgroundImageChangeActivity;
import kr.co.weltalio.amasia.main.myinfo.DescriptionActivity;
import kr.co.weltalio.amasia.ui.ImageActivity;

/**
 * Dispatches by view identity over the views of activity2.
 */
class ProfileEditClickListener implements View.OnClickListener {
  final MyProfilePresenter presenter;

  ProfileEditClickListener(MyProfilePresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onClick(View v) {
    if (v == presenter.activity2.profileImgEditBtn) {
      presenter.imageChangeDialog.show();
    } else if (v == presenter.activity2.bgEditBtn) {
      Intent intent = new Intent(presenter.activity2, ProfileBackgroundImageChangeActivity.class);
      presenter.activity2.startActivity(intent);
    } else if (v == presenter.activity2.descEditBtn) {
      Intent intent = new Intent(presenter.activity2, DescriptionActivity.class);
      presenter.activity2.startActivity(intent);
      presenter.logDebug("descEditBtn");
    } else if (v == presenter.activity2.profileImageView) {
      // With the default image there is nothing to view, so offer to change it
      if (!presenter.activity2.getProfileUser().getImageUrl().equals("https://profile-images.example/default_male.png")) {
        Intent intent = new Intent(presenter.activity2, ImageActivity.class);
        intent.putExtra("INTENT_IMAGE_ACTIVITY_URL", presenter.activity2.getProfileUser().getImageUrl());
        presenter.activity2.startActivity(intent);
      } else {
        presenter.imageChangeDialog.show();
      }
    }
  }
}
