/*
 * Turns the image source picked in ProfileImageChangeDialog into an action on ProfileActivity:
 * camera opens the camera, gallery opens the gallery picker, and default saves a fixed default
 * image URL. Each choice is first logged through the presenter's logDebug.
 */
package kr.co.weltalio.amasia.common.profile.presenter;

import kr.co.weltalio.amasia.common.profile.ProfileActivity;
import kr.co.weltalio.amasia.common.profile.dialog.ProfileImageChangeDialog;

class ProfileImageSourceHandler implements ProfileImageChangeDialog.ImageSourceListener {
    final FemaleOwnerPresenter tracker;
    final ProfileActivity activity;

    ProfileImageSourceHandler(FemaleOwnerPresenter tracker, ProfileActivity activity) {
        this.tracker = tracker;
        this.activity = activity;
    }

    @Override
    public void onImageSourceSelected(ProfileImageChangeDialog.ImageSource imageSource) {
        switch (imageSource) {
            case Camera:
                tracker.logDebug("camara");
                activity.openCamera();
                break;
            case Gallery:
                tracker.logDebug("gallery");
                activity.onClickGalleryBtn();
                break;
            case Default:
                tracker.logDebug("default");
                // Default opens no picker; it saves this fixed URL directly as the profile image.
                activity.saveProfileImageUrl("https://profile-images.example/default_female.png");
                break;
        }
    }
}
