/*
 * Empties the new-album activity's selected image list and then tells its adapter the whole data
 * set changed, so every row redraws from the emptied list.
 */
package kr.co.weltalio.amasia.common.album.my;

import android.view.View;

class ClearClickListener implements View.OnClickListener {

    final NewAlbumActivity activity;

    ClearClickListener(NewAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.selectedImages.clear();
        activity.adapter.notifyDataSetChanged();
    }
}
