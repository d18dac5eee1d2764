/*
 * Acts on the image source picked in the profile image dialog during signup: Camera opens the
 * camera, Gallery starts the gallery handler, and Default clears the current profile image. Each
 * branch writes a debug log line first.
 */
package kr.co.weltalio.amasia.account;

import kr.co.weltalio.amasia.common.profile.dialog.ProfileImageChangeDialog;

class ProfileImageChangeHandler implements ProfileImageChangeDialog.ImageSourceListener {
    final SignupMaleInfoActivity activity;

    ProfileImageChangeHandler(SignupMaleInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onImageSourceSelected(ProfileImageChangeDialog.ImageSource source) {
        switch(source) {
            case Camera:
                activity.logDebug("camara");
                activity.openCamera();
                break;

            case Gallery:
                activity.logDebug("gallery");
                activity.onClickGalleryBtn();
                break;

            case Default:
                activity.logDebug("default");
                activity.clearProfileImage();
                break;
        }

    }
}
