package kr.co.weltalio.amasia.main.myinfo;

import kr.co.weltalio.amasia.common.profile.dialog.ProfileImageChangeDialog;

/**
 * Routes the source chosen in the profile image dialog to the fragment. Each case passes its label
 * to uploadProfileImage before starting capture, gallery picking or reset.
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
                fragment.uploadProfileImage("camara");
                fragment.takePhoto();
                break;
            case Gallery:
                fragment.uploadProfileImage("gallery");
                fragment.openGalleryPicker();
                break;
            case Default:
                fragment.uploadProfileImage("default");
                fragment.resetProfileImageToDefault();
                break;
            default: break;
        }

    }

}
