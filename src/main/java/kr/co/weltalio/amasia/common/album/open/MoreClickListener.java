/*
 * Forwards a tap on the more button to the activity's onClickMoreBtn; the debouncing base class
 * ignores taps repeated before clicks are re-enabled.
 */
package kr.co.weltalio.amasia.common.album.open;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MoreClickListener extends DebouncingOnClickListener {
    final OpenAlbumActivity_ViewBinding binding;
    final OpenAlbumActivity activity;

    MoreClickListener(OpenAlbumActivity_ViewBinding binding, OpenAlbumActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClickMoreBtn();
    }
}
