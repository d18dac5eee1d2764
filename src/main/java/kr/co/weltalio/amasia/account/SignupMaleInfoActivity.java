/*
 * Lets a male signup user set a profile picture from the camera or the gallery, uploads it, and
 * submits the collected signupUser to the server. Camera capture writes to a file in the external
 * cache, and that path survives recreation through the saved state. Gallery and camera results
 * both go to uploadProfileImage. imageUrl controls the preview and the next button: with no URL a
 * default image is shown and next is disabled, and onClickNextBtn submits only while next is
 * enabled.
 */
package kr.co.weltalio.amasia.account;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.widget.Button;

import java.io.File;
import java.util.ArrayList;

import app.session.UserSession;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.common.gallery.GalleryActivity;
import kr.co.weltalio.amasia.common.profile.dialog.ProfileImageChangeDialog;
import kr.co.weltalio.amasia.network.RetrofitService;
import kr.co.weltalio.amasia.ui.GradeImageView;
import kr.co.weltalio.amasia.util.AMActivity;
import kr.co.weltalio.amasia.util.FileUploader;
import kr.co.weltalio.amasia.util.Grade;

public class SignupMaleInfoActivity extends AMActivity {
    Button nextBtn;

    // 이미지 프로필 관련변수
    String imageUrl = null;

    // 카메라 촬영 이미지 경로
    private String photoPath;

    GradeImageView gradeImageView;


    private void uploadProfileImage(String uri) {
        FileUploader uploader = new FileUploader(this, true);
        uploader.uploadImage(uri, "profile", new SignupMaleProfileUploadCallback(this, this));
    }

    private void submitSignup() {
        logDebug("go next");
        // bind image url
        if (imageUrl != null) {
            // A null imageUrl leaves whatever signupUser.imageUrl already holds.
            UserSession.getInstance().signupUser.imageUrl = imageUrl;
        }

        RetrofitService.getApiWithActivity(this).userSignup(UserSession.getInstance().signupUser)
                .enqueue(new SignupMaleResponseCallback(this, this));
    }

    /**
     * Always reapplies the next button's state after loading the image, so any change to imageUrl
     * should be followed by this call.
     */
    final void refreshProfileImage() {

        if (imageUrl == null) {
            gradeImageView.loadImage("https://cdn.example/profile-images/default_male.png", Grade.GRADE5);

        } else {
            gradeImageView.loadImage(imageUrl, Grade.GRADE5);
        }
        updateNextButtonState();
    }

    private void updateNextButtonState() {
        if (imageUrl != null) {
            nextBtn.setBackgroundColor(ContextCompat.getColor(this, R.color.maincolor));
            nextBtn.setTextColor(Color.WHITE);
            nextBtn.setEnabled(true);
        } else {
            nextBtn.setBackgroundColor(ContextCompat.getColor(this, R.color.bright_gray));
            nextBtn.setTextColor(ContextCompat.getColor(this, R.color.text_distance));
            nextBtn.setEnabled(false);
        }
    }

    public void openCamera() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The file name is the current millisecond clock with its first five digits removed; for
        // example, 1234567890123 becomes 67890123.
        String savingTime = String.valueOf(System.currentTimeMillis()).substring(5);
        String filePath = getExternalCacheDir().getPath() + "/";
        File photo = new File(filePath, savingTime);
        // Kept so the result handler knows where the camera wrote, since the camera result does
        // not carry this path.
        photoPath = filePath + savingTime;
        Uri photoUri = null;
        // The authority must match a FileProvider declared as the package name plus .provider; the
        // camera app receives a content URI rather than a file path.
        photoUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", photo);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(cameraIntent, 1001);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the pending camera path when the activity is recreated while the camera app is
        // in front.
        if (savedInstanceState != null) {
            photoPath = savedInstanceState.getString("photoPath");
        }
        setContentView(R.layout.activity_signup_male_info);
        setActionBarTitle(getString(R.string.profile_male_info_title));

        gradeImageView.loadImage("https://cdn.example/profile-images/default_male.png", Grade.GRADE5);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("photoPath", photoPath);
    }

    public void clearProfileImage() {
        imageUrl = null;
        refreshProfileImage();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && data != null) {
            // 1003 is the gallery request, and only the first path in the returned list is
            // uploaded.
            if (requestCode == 1003) {
                // get the returned data
                ArrayList<String> result = (ArrayList<String>) data.getSerializableExtra("INTENT_ALBUM_IMG_LIST");
                // upload the first image
                uploadProfileImage(result.get(0));
            }
        }
        // The camera result is checked without requiring data, because a capture that uses
        // EXTRA_OUTPUT may return no Intent.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            uploadProfileImage(photoPath);
        }

    }

    void onClickNextBtn() {
        if (nextBtn.isEnabled()) {
            submitSignup();
        }
    }

    public void onClickGalleryBtn() {
        Intent i = new Intent(this, GalleryActivity.class);
        // Limits the gallery to a single selection.
        i.putExtra("INTENT_GALLERY_ACTIVITY_MAX_NUM", 1);
        startActivityForResult(i, 1003);
    }

    void onClickProfileImage() {
        logDebug("profile img");
        ProfileImageChangeDialog dialog = new ProfileImageChangeDialog(this, new ProfileImageChangeHandler(this));
        dialog.show();
    }
}
