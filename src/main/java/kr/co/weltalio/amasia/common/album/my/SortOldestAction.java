/*
 * Debounced click handler that calls MyAlbumActivity.onClickSortByOldest; the ButterKnife parent
 * class drops rapid repeat taps, so a double tap sorts only once.
 */
package kr.co.weltalio.amasia.common.album.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SortOldestAction extends DebouncingOnClickListener {
  final MyAlbumActivity_ViewBinding binding;
  final MyAlbumActivity activity;

  SortOldestAction(MyAlbumActivity_ViewBinding binding, MyAlbumActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View v) {
    activity.onClickSortByOldest();
  }
}
