/*
 * Debounced click handler that calls NewAlbumActivity.onClickDeleteAll; the ButterKnife parent
 * class drops rapid repeat taps, so one burst of taps runs the delete-all once.
 */
package kr.co.weltalio.amasia.common.album.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeleteAllAction extends DebouncingOnClickListener {
  final NewAlbumActivity_ViewBinding binding;
  final NewAlbumActivity activity;

  DeleteAllAction(NewAlbumActivity_ViewBinding binding, NewAlbumActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View v) {
    activity.onClickDeleteAll();
  }
}
