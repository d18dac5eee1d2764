/*
 * Debounced click handler that calls MyAlbumImageActivity.onClickCloseBtn; the ButterKnife parent
 * class drops rapid repeat taps, so a double tap closes only once.
 */
package kr.co.weltalio.amasia.common.album.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CloseBtnAction extends DebouncingOnClickListener {
  final MyAlbumImageActivity_ViewBinding binding;
  final MyAlbumImageActivity activity;

  CloseBtnAction(MyAlbumImageActivity_ViewBinding binding, MyAlbumImageActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View v) {
    activity.onClickCloseBtn();
  }
}
