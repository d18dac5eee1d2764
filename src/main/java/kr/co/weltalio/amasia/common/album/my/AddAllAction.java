/*
 * Debounced click handler that calls NewAlbumActivity.onClickAddAll; the ButterKnife parent class
 * drops rapid repeat taps, so a quick double tap triggers the action once.
 */
package kr.co.weltalio.amasia.common.album.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddAllAction extends DebouncingOnClickListener {
  final NewAlbumActivity_ViewBinding binding;
  final NewAlbumActivity activity;

  AddAllAction(NewAlbumActivity_ViewBinding binding, NewAlbumActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View v) {
    activity.onClickAddAll();
  }
}
