/*
 * Maps the source picked in ProfileImageChangeDialog onto the female signup screen: Camera
 * launches the camera, Gallery opens the gallery picker, and Default clears the profile image.
 */
package kr.co.weltalio.amasia.account;

import kr.co.weltalio.amasia.common.profile.dialog.ProfileImageChangeDialog;

/**
 * Carries out the female signup screen's choice of image source.
 */
class ProfileImageChoiceListener implements ProfileImageChangeDialog.ImageSourceListener {
    final SignupFemaleInfoActivity activity;

    ProfileImageChoiceListener(SignupFemaleInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onImageSourceSelected(ProfileImageChangeDialog.ImageSource source) {
        // A source value without a case here is ignored.
        switch (source) {
            case Camera:
                activity.launchCamera();
                break;

            case Gallery:
                activity.onClickGalleryBtn();
                break;

            case Default:
                activity.clearProfileImage();
                break;
        }
    }
}
