/*
 * Forwards taps on a new-video screen view to NewVideoAlbumActivity.playVideo through Butter
 * Knife's debouncing click listener.
 */
package kr.co.weltalio.amasia.common.album.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PlayVideoClickListener extends DebouncingOnClickListener {
    final NewVideoAlbumActivity_ViewBinding binding;
    final NewVideoAlbumActivity activity;

    PlayVideoClickListener(NewVideoAlbumActivity_ViewBinding binding, NewVideoAlbumActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Only clicks the debouncing base lets through reach here, so a quick double tap calls
        // playVideo once.
        this.activity.playVideo();
    }
}
