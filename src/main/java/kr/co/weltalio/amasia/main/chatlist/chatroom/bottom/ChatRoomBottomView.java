/*
 * The chat room's bottom action panel. Most button handlers forward to a BottomViewListener, which
 * must be set before any click because they call it without a null check. The camera and
 * auto-delete buttons act here instead, opening a capture choice dialog or the auto-delete
 * settings screen. The panel can host a ChatRoomBottomGalleryView and pass its selections on, and
 * publisher mode hides the auto-delete controls and limits gallery picks to one.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom.bottom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.session.UserSession;

import butterknife.ButterKnife;

import java.io.File;
import java.util.ArrayList;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.main.chatlist.chatroom.AutoDeleteActivity;
import kr.co.weltalio.amasia.main.chatlist.chatroom.bottom.dialog.CameraSelectionDialog;
import kr.co.weltalio.amasia.util.AmasiaPrefs;
import kr.co.weltalio.amasia.util.Gender;

public class ChatRoomBottomView extends RelativeLayout implements ChatRoomBottomGalleryView.GallerySelectionListener {

    public interface BottomViewListener {
        void onPinClicked();
        void onCameraClicked();
        void onCameraImagePath(String path);
        void onGalleryClicked();
        void onPathsSelected(ArrayList<String> paths);
        void onUploadClicked();
        void onVoiceClicked();
        void onClickStarBtn();
    }

    private BottomViewListener listener;

    /**
     * Icons for auto-delete on and off, read only by updateAutoDeleteIcons.
     */
    Drawable autoDeleteOn;
    Drawable autoDeleteOff;

    /**
     * Per-feature auto-delete badges; all four are hidden in publisher mode.
     */
    ImageView galleryAutoDeleteImageView;
    ImageView cameraAutoDeleteImageView;
    ImageView voiceAutoDeleteImageView;
    ImageView videoAutoDeleteImageView;

    private ChatRoomBottomGalleryView galleryView;
    private boolean publisherMode = false;

    public ChatRoomBottomView(Context context) {
        super(context);
        initView();
    }

    public ChatRoomBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ChatRoomBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    final void requestCamera() {
        listener.onCameraClicked();
    }

    final void launchCameraCapture() {
        String ts = String.valueOf(System.currentTimeMillis());
        // The file name is the current time in milliseconds with its first five digits cut off, so
        // a 13-digit time keeps its last 8 digits.
        String filename = ts.substring(5);
        String dir = getContext().getExternalCacheDir().getPath() + "/";
        File photoFile = new File(dir, filename);

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The file is exposed through the FileProvider authority formed from the package name plus
        // ".provider", so the camera app can write to it.
        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                FileProvider.getUriForFile(getContext(),
                        getContext().getApplicationContext().getPackageName() + ".provider",
                        photoFile));

        // The path is reported before launch, so the host knows where the photo lands when result
        // 1001 arrives.
        listener.onCameraImagePath(dir + filename);
        ((Activity) getContext()).startActivityForResult(intent, 1001);
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_chat_bottom, this, false);
        addView(view);
        ButterKnife.bind(this, view);

        // For female users the pin and star purchase holders are hidden, and three placeholder
        // holders are shown in their place.
        if (UserSession.getInstance().user.getGender() == Gender.FEMALE) {
            findViewById(R.id.purchase_pin_holder).setVisibility(View.GONE);
            findViewById(R.id.purchase_star_holder).setVisibility(View.GONE);
            findViewById(R.id.dummy_holder1).setVisibility(View.VISIBLE);
            findViewById(R.id.dummy_holder2).setVisibility(View.VISIBLE);
            findViewById(R.id.dummy_holder3).setVisibility(View.VISIBLE);
        }
        // Runs after binding because it reads the bound image views; publisherMode is still false
        // at this point.
        updateAutoDeleteIcons();
    }

    public void removeGalleryView() {
        // Does nothing when no gallery is attached. Clearing the field lets addGalleryView build a
        // fresh one later.
        if (galleryView != null) {
            removeView(galleryView);
            galleryView = null;
        }
    }

    void onClickAutoDeleteBtn() {
        getContext().startActivity(new Intent(getContext(), AutoDeleteActivity.class));
    }

    void onClickCameraBtn() {
        CameraSelectionDialog dialog = new CameraSelectionDialog(getContext(), new CameraSelectionListener(this));
        dialog.show();
    }

    void onClickGalleryBtn() {
        listener.onGalleryClicked();
    }

    void onClickPinBtn() {
        listener.onPinClicked();
    }

    void onClickStarBtn() {
        listener.onClickStarBtn();
    }

    void onClickUploadBtn() {
        listener.onUploadClicked();
    }

    void onClickVoiceBtn() {
        listener.onVoiceClicked();
    }

    @Override
    public void onPathsSelected(ArrayList<String> paths) {
        listener.onPathsSelected(paths);
    }

    public void setBottomViewListener(BottomViewListener listener) {
        this.listener = listener;
    }

    public void addGalleryView() {
        // Each call builds a new gallery that fills the whole panel and queries the device images
        // again. Its selections come back through onPathsSelected.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        galleryView = new ChatRoomBottomGalleryView(getContext());
        galleryView.setLayoutParams(params);
        addView(galleryView);
        galleryView.setBottomGalleryListener(this);
        // Publisher mode applies only to galleries added after setPublisherMode has been called.
        if (publisherMode) {
            galleryView.setMaxCount(1);
        }
    }

    public void setPublisherMode(boolean publisherMode) {
        this.publisherMode = publisherMode;
        // Turning the mode off does not show the holder again. The badges change only on the next
        // updateAutoDeleteIcons call.
        if (publisherMode) {
            findViewById(R.id.autodelete_holder).setVisibility(GONE);
        }
    }

    public void updateAutoDeleteIcons() {
        // Publisher mode hides all four badges. Otherwise each badge shows on or off from its
        // stored boolean preference.
        if (publisherMode) {
            galleryAutoDeleteImageView.setVisibility(GONE);
            cameraAutoDeleteImageView.setVisibility(GONE);
            voiceAutoDeleteImageView.setVisibility(GONE);
            videoAutoDeleteImageView.setVisibility(GONE);
        } else {
            // gallery and camera share the photo setting
            Drawable photoDrawable = AmasiaPrefs.getInstance().getBoolean("PREF_AUTO_DELETE_PHOTO") ? autoDeleteOn : autoDeleteOff;
            galleryAutoDeleteImageView.setImageDrawable(photoDrawable);
            cameraAutoDeleteImageView.setImageDrawable(photoDrawable);
            voiceAutoDeleteImageView.setImageDrawable(AmasiaPrefs.getInstance().getBoolean("PREF_AUTO_DELETE_VOICE") ? autoDeleteOn : autoDeleteOff);
            videoAutoDeleteImageView.setImageDrawable(AmasiaPrefs.getInstance().getBoolean("PREF_AUTO_DELETE_VIDEO") ? autoDeleteOn : autoDeleteOff);
        }
    }
}
