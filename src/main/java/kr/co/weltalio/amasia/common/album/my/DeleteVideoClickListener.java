/*
 * Forwards taps on a new-video screen view to NewVideoAlbumActivity.deleteVideo through Butter
 * Knife's debouncing click listener.
 */
package kr.co.weltalio.amasia.common.album.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeleteVideoClickListener extends DebouncingOnClickListener {
    final NewVideoAlbumActivity_ViewBinding binding;
    final NewVideoAlbumActivity activity;

    DeleteVideoClickListener(NewVideoAlbumActivity_ViewBinding binding, NewVideoAlbumActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Runs only for clicks the debouncing base lets through, so a tap that lands before clicks
        // are re-enabled does not call deleteVideo again.
        this.activity.deleteVideo();
    }
}
