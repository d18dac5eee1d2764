/*
 * Starts loading the next page of albums when the list can no longer scroll down and no load is
 * running. The activity's loading flag prevents duplicate requests, and AlbumListCallback clears
 * it when a non-empty page arrives.
 */
package kr.co.weltalio.amasia.common.album.open;

import android.support.v7.widget.RecyclerView;

class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    final OpenAlbumActivity activity;

    LoadMoreScrollListener(OpenAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (!recyclerView.canScrollVertically(1) && !activity.loading) { //1 for down, -1 for up
            activity.loading = true;
            activity.loadOpenAlbums();
        }
    }
}
