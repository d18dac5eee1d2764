/*
 * Lets the user attach one video to a new album, either picked from the device or recorded, and
 * then pass it on to pin setting. The three views are filled by the generated view binding, whose
 * buttons call deleteVideo, addVideo and playVideo. addVideo opens a source dialog, while
 * pickVideoFile and recordVideo start the two sources; a gallery pick comes back through
 * onActivityResult to encodeVideo. videoModel decides what updateVideoView shows, and the confirm
 * button proceeds only while it is set, launching NewAlbumPinSettingActivity; when that returns OK
 * this screen closes.
 */
package kr.co.weltalio.amasia.common.album.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.common.album.my.Dialog.VideoSelectionDialog;
import kr.co.weltalio.amasia.common.gallery.GalleryDetailSingleChoiceActivity;
import kr.co.weltalio.amasia.model.VideoModel;
import kr.co.weltalio.amasia.util.AMActivity;
import kr.co.weltalio.amasia.util.dialog.BasicDialogFactory;
import kr.co.weltalio.amasia.util.video.AMVideoActivity;
import kr.co.weltalio.amasia.util.video.VideoRecorder;
import kr.co.weltalio.amasia.util.video.VideoSelector;

public class NewVideoAlbumActivity extends AMActivity implements View.OnClickListener {

    ImageButton videoDelBtn;
    ImageButton videoAddBtn;
    ImageView videoThumbImageview;

    /**
     * Null means no video is attached; deleteVideo resets it to null and updateVideoView and
     * onClick branch on it.
     */
    VideoModel videoModel;

    /**
     * Duration limits in seconds, passed to both the selector and the recorder; minDurationSec
     * also fills the error toast shown when confirming without a video.
     */
    final private int maxDurationSec = 30;
    final private int minDurationSec = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_video_album);
        setBackActionBarWithTitleRes(R.string.new_video_album_title, R.string.next, R.drawable.btn_top_confirm, this);
        updateVideoView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Any result other than RESULT_OK returns early, so a cancelled gallery or pin screen
        // leaves this activity unchanged.
        switch (resultCode) {
            case Activity.RESULT_OK:
                break;
            default:
                return;
        }

        // 1011 is the pin-setting screen started from onClick; its success means the album flow is
        // done, so this screen closes too.
        if (requestCode == 1011) {
            finish();
        }

        if (requestCode == 1019) {
            // 1019 is the single-choice gallery started by pickVideoFile; only the first path in
            // the returned list is used and handed to encodeVideo.
            ArrayList<String> files = (ArrayList<String>) (intent.getSerializableExtra("INTENT_ALBUM_IMG_LIST"));
            String fileName = files.get(0);
            encodeVideo(fileName);
        }
    }

    /**
     * Runs the chosen file through VideoSelector with the same 10 to 30 second limits used for
     * recording; the outcome goes to NewVideoRecordCallback.
     */
    private void encodeVideo(String videoPath) {
        VideoSelector videoSelector = new VideoSelector();
        videoSelector.processVideo(this, videoPath, minDurationSec, maxDurationSec, new NewVideoRecordCallback(this));
    }

    @Override
    public void onClick(View view) {
        // onCreate registers this activity as the action bar's listener, so its back and ok
        // buttons arrive here.
        if (view.getId() == R.id.back_button) {
            finish();
        } else if (view.getId() == R.id.ok) {
            if(videoModel == null) {
                // With the limit of 10 the formatted message receives 10 in place of its format
                // placeholder.
                Toast.makeText(this, String.format(getString(R.string.video_min_time_err), minDurationSec), Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent(this, NewAlbumPinSettingActivity.class);
            // The video travels under the key "videoModel"; request 1011 is matched in
            // onActivityResult to close this screen once pin setting succeeds.
            intent.putExtra("videoModel", videoModel);
            startActivityForResult(intent, 1011);
        }
    }

    /**
     * Only drops the held model and refreshes the views; no file is touched here.
     */
    void deleteVideo() {
        logDebug("deleteVideo");
        videoModel = null;
        updateVideoView();
    }

    void addVideo() {
        logDebug("addVideo");
        // VideoSourceSelectionListener receives the choice the user makes in this dialog.
        VideoSelectionDialog dlg = new VideoSelectionDialog(this, new VideoSourceSelectionListener(this));
        dlg.show();
    }

    void playVideo() {
        logDebug("playVideo");
        // Play is a no-op while no video is attached.
        if(videoModel == null) {
            return;
        }

        AMVideoActivity.launch(this, videoModel);
    }

    /**
     * Switches between the empty state (add button only) and the loaded state (delete button plus
     * a thumbnail loaded by Glide from the model's thumbnail URL). It reads the bound view fields,
     * so the view binding must have run before it is called.
     */
    final void updateVideoView() {
        if (videoModel != null) {
            videoAddBtn.setVisibility(View.GONE);
            videoDelBtn.setVisibility(View.VISIBLE);
            videoThumbImageview.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(videoModel.getThumbURL())
                    .into(videoThumbImageview);
        } else {
            videoAddBtn.setVisibility(View.VISIBLE);
            videoDelBtn.setVisibility(View.GONE);
            videoThumbImageview.setVisibility(View.GONE);
        }
    }

    final void pickVideoFile() {
        logDebug("doVideoFile");
        ArrayList<String> videoFiles = VideoSelector.listVideoPaths(this);
        int size = videoFiles.size();
        // With at least one video on the device the gallery opens allowing up to as many choices
        // as there are files, for example 4 files give a maximum of 4; with none, a message dialog
        // is shown instead.
        if (size > 0) {
            Intent videoFilesIntent = new Intent(this, GalleryDetailSingleChoiceActivity.class);
            videoFilesIntent.putExtra("INTENT_GALLERY_ACTIVITY_MAX_NUM", size);
            videoFilesIntent.putExtra("INTENT_DETAIL_GALLERY_ACTIVITY_TITLE", getString(R.string.gallery_title_video));
            videoFilesIntent.putExtra("INTENT_DETAIL_GALLERY_ACTIVITY_VIDEOS", videoFiles);

            startActivityForResult(videoFilesIntent, 1019);

        } else {
            BasicDialogFactory.createMessageDialog(this, getString(R.string.no_exist_video_file)).show();
        }
    }

    final void recordVideo() {
        logDebug("doRecording");
        VideoRecorder videoRecorder = new VideoRecorder();
        // Recording uses the same 10 and 30 second limits; the outcome goes to
        // NewVideoPickCallback.
        videoRecorder.startRecording(this, minDurationSec, maxDurationSec, new NewVideoPickCallback(this));
    }
}
