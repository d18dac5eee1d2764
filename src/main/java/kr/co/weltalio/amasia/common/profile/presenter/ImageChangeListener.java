/*
 * Turns the source picked in the profile image change dialog into an activity action. Gallery and
 * camera call the activity's matching handler, and the default choice saves a fixed default image
 * URL as the profile image.
 */
package kr.co.weltalio.amasia.common.profile.presenter;

import kr.co.weltalio.amasia.common.profile.ProfileActivity;
import kr.co.weltalio.amasia.common.profile.dialog.ProfileImageChangeDialog;

class ImageChangeListener implements ProfileImageChangeDialog.ImageSourceListener {
  final MyProfilePresenter presenter;
  final ProfileActivity activity;

  ImageChangeListener(MyProfilePresenter presenter, ProfileActivity activity) {
    this.presenter = presenter;
    this.activity = activity;
  }

  @Override
  public void onImageSourceSelected(ProfileImageChangeDialog.ImageSource source) {
    // Only these three sources have a branch; any other value does nothing.
    switch(source) {
      case Gallery:
        presenter.logDebug("gallery");
        this.activity.onClickGalleryBtn();
        break;
      case Camera:
        presenter.logDebug("camara");
        this.activity.openCamera();
        break;
      case Default:
        presenter.logDebug("default");
        this.activity.saveProfileImageUrl("https://profile-images.example/default_male.png");
        break;
    }
  }
}
