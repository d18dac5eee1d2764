/*
 * Forwards a tap to the activity's onClickSortByNewest; the debouncing base class ignores taps
 * repeated before clicks are re-enabled.
 */
package kr.co.weltalio.amasia.common.album.open;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SortNewestClickListener extends DebouncingOnClickListener {
    final OpenAlbumActivity_ViewBinding binding;
    final OpenAlbumActivity activity;

    SortNewestClickListener(OpenAlbumActivity_ViewBinding binding, OpenAlbumActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClickSortByNewest();
    }
}
