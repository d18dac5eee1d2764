/*
 * Routes the source chosen in VideoSelectionDialog to NewVideoAlbumActivity, calling recordVideo
 * for VideoReocrd and pickVideoFile for VideoFile.
 */
package kr.co.weltalio.amasia.common.album.my;

import kr.co.weltalio.amasia.common.album.my.Dialog.VideoSelectionDialog;

class VideoSourceSelectionListener implements VideoSelectionDialog.VideoTypeListener {
    final NewVideoAlbumActivity activity;

    VideoSourceSelectionListener(NewVideoAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVideoTypeSelected(VideoSelectionDialog.VideoType type) {
        switch (type) {
            case VideoReocrd:
                activity.recordVideo();
                break;
            case VideoFile:
                activity.pickVideoFile();
                break;
            // Any other type is ignored and calls nothing on the activity.
            default:
        }
    }
}
