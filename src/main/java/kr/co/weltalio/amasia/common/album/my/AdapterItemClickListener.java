/*
 * Redraws just the tapped row of the new-album list by looking up the view's layout position in
 * the activity's RecyclerView and notifying the adapter that this item changed.
 */
package kr.co.weltalio.amasia.common.album.my;

import android.view.View;

class AdapterItemClickListener implements View.OnClickListener {

    final NewAlbumActivity.Adapter adapter;

    AdapterItemClickListener(NewAlbumActivity.Adapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int position = adapter.activity.recyclerView.getChildLayoutPosition(v);
        adapter.notifyItemChanged(position);
    }

}
