/*
 * Turns VideoSelector progress into NewVideoAlbumActivity UI. It shows a loading dialog while
 * encoding runs and hides it on a ready video, an out-of-range duration or an error. Only a ready
 * video stores its VideoModel on the activity.
 */
package kr.co.weltalio.amasia.common.album.my;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.model.VideoModel;
import kr.co.weltalio.amasia.util.dialog.BasicDialogFactory;
import kr.co.weltalio.amasia.util.video.VideoSelector;

class NewVideoRecordCallback implements VideoSelector.SelectListener {
    final NewVideoAlbumActivity activity;

    NewVideoRecordCallback(NewVideoAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEncodingStarted() {
        activity.showLoadingDialog();
        // The dialog is shown first so the message has a dialog to appear in.
        activity.setLoadingMessage(activity.getString(R.string.recording_video_step));
    }

    @Override
    public void onDurationOutOfRange(long duration) {
        activity.dismissLoading();
        // The fixed values 10 and 30 fill the two placeholders of the range message, and the
        // reported duration is not used.
        String msg = String.format(activity.getString(R.string.video_min_max_time_err), Integer.valueOf(10), Integer.valueOf(30));
        BasicDialogFactory.createTitledDialog(activity, activity.getString(R.string.video_sending_err), msg).show();
    }

    @Override
    public void onVideoReady(VideoModel vm) {
        this.activity.dismissLoading();
        // The model is stored before updateVideoView is called, so the refresh reads the new
        // video.
        this.activity.videoModel = vm;
        this.activity.updateVideoView();
    }

    @Override
    public void onError(String msg) {
        activity.dismissLoading();
    }
}
