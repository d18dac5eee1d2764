/*
 * Debounced click handler that calls MyAlbumActivity.onClickPostNew; the ButterKnife parent class
 * drops rapid repeat taps, so a double tap starts one new post.
 */
package kr.co.weltalio.amasia.common.album.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PostNewAction extends DebouncingOnClickListener {
  final MyAlbumActivity_ViewBinding binding;
  final MyAlbumActivity activity;

  PostNewAction(MyAlbumActivity_ViewBinding binding, MyAlbumActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View v) {
    activity.onClickPostNew();
  }
}
