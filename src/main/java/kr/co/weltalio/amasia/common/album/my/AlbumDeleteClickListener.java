/*
 * Holds one album captured at construction and, on a tap, passes that album's id to
 * MyAlbumActivity.deleteAlbum; the clicked view itself is not consulted.
 */
package kr.co.weltalio.amasia.common.album.my;

import android.view.View;

import kr.co.weltalio.amasia.model.AlbumModel;

class AlbumDeleteClickListener implements View.OnClickListener {

    final MyAlbumActivity activity;
    final AlbumModel album;

    AlbumDeleteClickListener(MyAlbumActivity activity, AlbumModel album) {
        this.activity = activity;
        this.album = album;
    }

    @Override
    public void onClick(View view) {
        activity.deleteAlbum(album.getId());
    }
}
