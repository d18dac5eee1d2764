/*
 * Forwards a tap on the navigation button to the activity's onClickNaviBtn; the debouncing base
 * class drops quick repeat taps until clicks are re-enabled.
 */
package kr.co.weltalio.amasia.common.album.open;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NaviClickListener extends DebouncingOnClickListener {
    final OpenAlbumActivity_ViewBinding binding;
    final OpenAlbumActivity activity;

    NaviClickListener(OpenAlbumActivity_ViewBinding binding, OpenAlbumActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClickNaviBtn();
    }
}
