package kr.co.weltalio.amasia.main.myinfo;

import kr.co.weltalio.amasia.common.profile.dialog.ProfileImageChangeDialog;

/**
 * Routes the source chosen in the profile image dialog to the fragment: capture, gallery picking or
 * reset. The upload follows from the camera's or the gallery's result.
 */
class ProfileImageChangeHandler implements ProfileImageChangeDialog.ImageSourceListener {

    final MyInfoFragment fragment;

    ProfileImageChangeHandler(MyInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onImageSourceSelected(ProfileImageChangeDialog.ImageSource source) {
        switch (source) {
            case Camera:
                fragment.takePhoto();
                break;
            case Gallery:
                fragment.openGalleryPicker();
                break;
            case Default:
                fragment.resetProfileImageToDefault();
                break;
            default: break;
        }

    }

}
