/*
 * Debounced click handler that calls MyAlbumImageActivity.onClickDeleteBtn; the ButterKnife parent
 * class drops rapid repeat taps, so a double tap runs the delete action once.
 */
package kr.co.weltalio.amasia.common.album.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeleteBtnAction extends DebouncingOnClickListener {
  final MyAlbumImageActivity_ViewBinding binding;
  final MyAlbumImageActivity activity;

  DeleteBtnAction(MyAlbumImageActivity_ViewBinding binding, MyAlbumImageActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View v) {
    activity.onClickDeleteBtn();
  }
}
