/*
 * Handles taps on the owner's profile edit controls. The image edit button opens the shared image
 * change dialog, and so does a tap on the photo when it is the hard-coded default male image. The
 * background and description buttons start their editing activities, and a tap on any other photo
 * opens it full-screen with its URL as an extra.
 */
package kr.co.weltalio.amasia.common.profile.presenter;

import android.content.Intent;
import android.view.View;

import kr.co.weltalio.amasia.common.profile.ProfileBackgroundImageChangeActivity;
import kr.co.weltalio.amasia.main.myinfo.DescriptionActivity;
import kr.co.weltalio.amasia.ui.ImageActivity;

/**
 * Dispatches by view identity over the views of activity.
 */
class ProfileEditClickListener implements View.OnClickListener {
  final MyProfilePresenter presenter;

  ProfileEditClickListener(MyProfilePresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onClick(View v) {
    // A view that matches none of the four fields falls through every branch and nothing happens.
    if (v == presenter.activity.profileImgEditBtn) {
      presenter.imageChangeDialog.show();
    } else if (v == presenter.activity.bgEditBtn) {
      Intent intent = new Intent(presenter.activity, ProfileBackgroundImageChangeActivity.class);
      presenter.activity.startActivity(intent);
    } else if (v == presenter.activity.descEditBtn) {
      Intent intent = new Intent(presenter.activity, DescriptionActivity.class);
      presenter.activity.startActivity(intent);
      presenter.logDebug("descEditBtn");
    } else if (v == presenter.activity.profileImageView) {
      // With the default image there is nothing to view, so offer to change it
      if (!presenter.activity.getProfileUser().getImageUrl().equals("https://profile-images.example/default_male.png")) {
        Intent intent = new Intent(presenter.activity, ImageActivity.class);
        intent.putExtra("INTENT_IMAGE_ACTIVITY_URL", presenter.activity.getProfileUser().getImageUrl());
        presenter.activity.startActivity(intent);
      } else {
        presenter.imageChangeDialog.show();
      }
    }
  }
}
