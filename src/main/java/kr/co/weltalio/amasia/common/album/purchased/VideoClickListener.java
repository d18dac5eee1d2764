/*
 * Opens the album's video in AMVideoActivity when a page image is tapped. It reaches the activity
 * and album through the pager adapter, so it uses whatever album model the activity holds at click
 * time.
 */
package kr.co.weltalio.amasia.common.album.purchased;

import android.view.View;

import kr.co.weltalio.amasia.util.video.AMVideoActivity;

class VideoClickListener implements View.OnClickListener {
    final PhotoPagerAdapter pagerAdapter;

    VideoClickListener(PhotoPagerAdapter adapter) {
        this.pagerAdapter = adapter;
    }

    @Override
    public void onClick(View v) {
        AMVideoActivity.launch(pagerAdapter.activity, pagerAdapter.activity.albumModel.getAlbum().getVideoModel());
    }
}
