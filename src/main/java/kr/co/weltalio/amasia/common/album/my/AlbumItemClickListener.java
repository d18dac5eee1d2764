/*
 * Opens the image viewer for the album in the tapped row: the row's layout position in the
 * activity's RecyclerView selects the album from the adapter, and the album is sent as an extra to
 * MyAlbumImageActivity.
 */
package kr.co.weltalio.amasia.common.album.my;

import android.content.Intent;
import android.view.View;

import kr.co.weltalio.amasia.model.AlbumModel;

class AlbumItemClickListener implements View.OnClickListener {

    final MyAlbumActivity activity;

    AlbumItemClickListener(MyAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int position = activity.recyclerView.getChildLayoutPosition(view);
        AlbumModel album = activity.albumAdapter.getAlbum(position);
        Intent intent = new Intent(activity, MyAlbumImageActivity.class);
        intent.putExtra("INTENT_MY_ALBUM_IMAGE_ACTIVITY", album);
        // Started for a result; the viewer's confirm button returns the album id under this same
        // extra key.
        activity.startActivityForResult(intent, 1014);
    }
}
