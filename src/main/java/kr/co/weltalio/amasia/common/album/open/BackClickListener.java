/*
 * Forwards a tap on the back button to the activity's onClickBackBtn; the debouncing base class
 * drops taps repeated before clicks are re-enabled.
 */
package kr.co.weltalio.amasia.common.album.open;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
    final OpenAlbumActivity_ViewBinding binding;
    final OpenAlbumActivity activity;

    BackClickListener(OpenAlbumActivity_ViewBinding binding, OpenAlbumActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClickBackBtn();
    }
}
