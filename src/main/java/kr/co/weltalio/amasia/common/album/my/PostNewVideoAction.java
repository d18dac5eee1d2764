/*
 * Debounced click handler that calls MyAlbumActivity.onClickPostNewVideo; the ButterKnife parent
 * class drops rapid repeat taps, so a double tap starts one new video post.
 */
package kr.co.weltalio.amasia.common.album.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PostNewVideoAction extends DebouncingOnClickListener {
  final MyAlbumActivity_ViewBinding binding;
  final MyAlbumActivity activity;

  PostNewVideoAction(MyAlbumActivity_ViewBinding binding, MyAlbumActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View v) {
    activity.onClickPostNewVideo();
  }
}
