/*
 * Collects a female user's profile photo and voice greeting during signup, then submits the
 * session's signupUser. The photo comes from the camera or the in-app gallery and goes through
 * FileUploader, whose result reaches FemaleInfoResponseCallback. The voice is recorded in a
 * VoiceRecordingFragment shown in fragmentContainer, with results reported through
 * VoiceRecordingCallback. Every change to imageUrl or voicePath passes through showProfileImage or
 * updateVoiceViews, which refresh the views and then call updateNextButton. That is how the next
 * button stays disabled until both values are present. Playback uses one MediaPlayer at a time,
 * released on pause and before each replay.
 */
package kr.co.weltalio.amasia.account;

import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;

import app.session.UserSession;

import org.json.JSONException;
import org.json.JSONObject;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.common.gallery.GalleryActivity;
import kr.co.weltalio.amasia.common.profile.dialog.ProfileImageChangeDialog;
import kr.co.weltalio.amasia.main.chatlist.chatroom.voice.VoiceRecordingFragment;
import kr.co.weltalio.amasia.network.RetrofitService;
import kr.co.weltalio.amasia.ui.GradeImageView;
import kr.co.weltalio.amasia.util.AMActivity;
import kr.co.weltalio.amasia.util.FileUploader;
import kr.co.weltalio.amasia.util.Grade;

public class SignupFemaleInfoActivity extends AMActivity {

    GradeImageView gradeImageView;

    FrameLayout fragmentContainer;

    View playView;

    View micView;

    View plusView;

    View voiceDeleteView;

    Button nextBtn;

    /**
     * Current playback instance. It is replaced on every play and released, but not nulled, by
     * releasePlayer.
     */
    MediaPlayer player;

    private VoiceRecordingFragment recordingFragment;

    /**
     * voicePath holds JSON text whose "url" field getVoiceUrl reads. When either voicePath or
     * imageUrl is null, the next button is disabled.
     */
    String voicePath = null;
    String imageUrl = null;

    /**
     * Kept in saved state because the activity can be recreated while the camera app is in front.
     * Without it, the capture result would have no path to upload.
     */
    private String cameraImagePath;

    private VoiceRecordingFragment.RecordingListener recordingListener = new VoiceRecordingCallback(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            cameraImagePath = savedInstanceState.getString("cameraImagePath");
        }
        setContentView(R.layout.activity_signup_female_info);

        setActionBarTitle(getString(R.string.profile_female_info_title));
        // Until an upload succeeds, the default female image is shown at grade 5.
        gradeImageView.loadImage("https://s3.ap-northeast-2.amazonaws.com/app-profile-images/default_female.png", Grade.GRADE5);

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("cameraImagePath", cameraImagePath);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops and frees playback whenever the screen leaves the foreground.
        releasePlayer();
    }

    /**
     * Returning imageUrl to null restores the default image and, through showProfileImage,
     * disables the next button.
     */
    public void clearProfileImage() {
        imageUrl = null;
        showProfileImage();
    }

    public void launchCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // The lower digits of the current time serve as the file name
        String timeStamp = String.valueOf(System.currentTimeMillis()).substring(5);
        // Directory where the image should be stored
        File path = new File(getExternalCacheDir().getPath() + "/");
        File image = new File(path, timeStamp);

        // Remember the file path for the upload after the capture
        cameraImagePath = path + "/" + timeStamp;

        // Share the file with the camera app through our FileProvider
        Uri imgUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", image);
        // Tell the camera to leave the image in our directory
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);

        // Request code 1001 is matched by the camera case in onActivityResult.
        startActivityForResult(intent, 1001);
    }

    /**
     * Request code 1003 and a limit of one image lead to the gallery case in onActivityResult.
     */
    public void onClickGalleryBtn() {
        Intent intent = new Intent(this, GalleryActivity.class);
        intent.putExtra("INTENT_GALLERY_ACTIVITY_MAX_NUM", 1);
        startActivityForResult(intent, 1003);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The gallery case needs the result intent, because the chosen paths come back in its
        // extras.
        if (resultCode == RESULT_OK && intent != null) {

            switch (requestCode) {

                case 1003:
                    Serializable o = intent.getSerializableExtra("INTENT_ALBUM_IMG_LIST");
                    ArrayList<String> images = (ArrayList<String>) o;
                    // Only the first path is used, which matches the one-image limit set when the
                    // gallery was opened.
                    uploadImage(images.get(0));
                    break;
            }

        }

        // The camera case reads no intent data. The image was written to the file passed as
        // EXTRA_OUTPUT, whose path was remembered in cameraImagePath.
        if (resultCode == RESULT_OK) {

            switch (requestCode) {

                case 1001:
                    uploadImage(cameraImagePath);
                    break;
            }

        }

    }

    /**
     * Both photo sources end here. The upload's outcome is delivered to
     * FemaleInfoResponseCallback, built with this activity as its two arguments.
     */
    private void uploadImage(String imgUrl) {
        FileUploader fileUploader = new FileUploader(this, true);

        String uploadFileName = "profile";     // 업로드 될 파일의 이름

        fileUploader.uploadImage(imgUrl, uploadFileName, new FemaleInfoResponseCallback(this, this));
    }

    void onClickProfileImage() {
        logDebug("profile img");
        ProfileImageChangeDialog dialog = new ProfileImageChangeDialog(this, new ProfileImageChoiceListener(this));
        dialog.show();
    }

    /**
     * Parses voicePath and returns its "url" field. Invalid JSON or a missing key is printed and
     * yields an empty string.
     */
    private String getVoiceUrl() {
        try {
            JSONObject voiceJson = new JSONObject(voicePath);
            return voiceJson.getString("url");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Wraps voicePath as a string under "voice", so {"url":"a"} becomes
     * {"voice":"{\"url\":\"a\"}"}. The Object cast selects the general put overload. When nothing
     * was added, the object prints as {} and the method returns an empty string instead.
     */
    private String buildVoiceJson() {

        JSONObject voiceJson = new JSONObject();
        try {
            if(voicePath != null){
                voiceJson.put("voice", (Object) voicePath);
            }

            if(voiceJson.toString().equals("{}")){
                return "";
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return voiceJson.toString();
    }

    void onClickNextBtn() {
        // Repeats the enabled check, so a click reaching this handler while image or voice is
        // missing sends nothing.
        if(nextBtn.isEnabled()) {
            signup();
        }
    }

    /**
     * Copies only the values that are set into the shared signupUser, then enqueues the signup.
     * SignupResponseCallback handles the reply.
     */
    private void signup() {
        logDebug("go next");

        if(voicePath != null) {
            UserSession.getInstance().signupUser.greetingMessage = buildVoiceJson();
        }

        if(imageUrl != null){
            UserSession.getInstance().signupUser.imageUrl = imageUrl;
        }

        RetrofitService.getApiWithActivity(this)
                .userSignup(UserSession.getInstance().signupUser)
                .enqueue(new SignupResponseCallback(this, this));
    }

    void onClickRecordBtn() {
        // A recording screen opens only while no voice exists; a recorded voice must be deleted
        // before recording again.
        if(voicePath == null) {
            recordingFragment = new VoiceRecordingFragment();
            recordingFragment.setRecordingListener(recordingListener);

            FragmentManager fragmentManager = getSupportFragmentManager();

            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.fragment_container, recordingFragment);
            transaction.commit();
            fragmentContainer.setVisibility(View.VISIBLE);
        }
    }

    void onClickPlayBtn() {
        logDebug("play voice");
        playVoice();
    }

    /**
     * Releasing first means at most one player is active. The data source is the "url" field
     * extracted from voicePath. An IOException is printed, and the player is kept with its
     * listeners still attached.
     */
    private void playVoice() {
        releasePlayer();
        player = new MediaPlayer();
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            player.setDataSource(getVoiceUrl());
            player.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }
        player.setOnPreparedListener(new SignupVoicePreparedListener(this));
        player.setOnCompletionListener(new VoicePlaybackCompletionListener(this));
    }

    /**
     * Removes the fragment that onClickRecordBtn added, so it expects recordingFragment to have
     * been created there.
     */
    final void hideRecordingFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.remove(recordingFragment);
        transaction.commit();
        fragmentContainer.setVisibility(View.GONE);
    }

    /**
     * Clears the voice first so the view refresh shows the record controls and disables next, then
     * stops any playback.
     */
    void deleteVoice() {
        voicePath = null;
        updateVoiceViews();
        releasePlayer();
    }

    /**
     * No voice shows the mic and plus icons; a voice shows the play and delete controls instead.
     */
    final void updateVoiceViews() {
        if(voicePath == null) {
            micView.setVisibility(View.VISIBLE);
            plusView.setVisibility(View.VISIBLE);
            voiceDeleteView.setVisibility(View.GONE);
            playView.setVisibility(View.GONE);
        }
        else {
            micView.setVisibility(View.GONE);
            plusView.setVisibility(View.GONE);
            voiceDeleteView.setVisibility(View.VISIBLE);
            playView.setVisibility(View.VISIBLE);
        }
        updateNextButton();
    }

    final void showProfileImage() {
        if(imageUrl == null) {
            gradeImageView.loadImage("https://s3.ap-northeast-2.amazonaws.com/app-profile-images/default_female.png", Grade.GRADE5);
        }
        else {
            gradeImageView.loadImage(imageUrl, Grade.GRADE5);
        }
        updateNextButton();
    }

    /**
     * Update the next button based on our current inputs
     */
    private void updateNextButton() {
        // For example, an uploaded image without a voice still gives the gray, disabled button.
        // Only both values together enable it.
        if (imageUrl == null || voicePath == null) {
            nextBtn.setBackgroundColor(ContextCompat.getColor(this, R.color.bright_gray));
            nextBtn.setTextColor(ContextCompat.getColor(this, R.color.text_distance));
            nextBtn.setEnabled(false);
        } else {
            nextBtn.setBackgroundColor(ContextCompat.getColor(this, R.color.maincolor));
            nextBtn.setTextColor(Color.WHITE);
            nextBtn.setEnabled(true);
        }
    }

    /**
     * Because the field still holds the released instance, a later call reaches isPlaying on a
     * released player. The resulting IllegalStateException is absorbed by the empty catch.
     */
    private void releasePlayer() {
        if(player != null) {
            try {
                if (player.isPlaying()) {
                    player.stop();
                }
                player.release();

            } catch (IllegalStateException e) {

            }
        }
    }
}
