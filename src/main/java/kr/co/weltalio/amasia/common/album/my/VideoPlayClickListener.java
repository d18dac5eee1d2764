/*
 * Plays the video of the album shown in MyAlbumImageActivity, reaching the activity through the
 * pager adapter and passing the album's video model to AMVideoActivity.launch.
 */
package kr.co.weltalio.amasia.common.album.my;

import android.view.View;

import kr.co.weltalio.amasia.util.video.AMVideoActivity;

class VideoPlayClickListener implements View.OnClickListener {

    final ImagePagerAdapter owner;

    VideoPlayClickListener(ImagePagerAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        AMVideoActivity.launch(owner.activity, owner.activity.album.getVideoModel());
    }
}
