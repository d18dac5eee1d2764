/*
 * Removes a thumbnail from the new album: the view captured at construction, not the clicked one,
 * is passed to NewAlbumActivity.deleteItem.
 */
package kr.co.weltalio.amasia.common.album.my;

import android.view.View;

class ThumbClickListener implements View.OnClickListener {

    final NewAlbumActivity activity;
    final View view;

    ThumbClickListener(NewAlbumActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        activity.deleteItem(view);
    }
}
