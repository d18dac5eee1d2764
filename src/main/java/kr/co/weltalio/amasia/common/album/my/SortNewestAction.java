/*
 * Debounced click handler that calls MyAlbumActivity.onClickSortByNewest; the ButterKnife parent
 * class drops rapid repeat taps, so a double tap sorts only once.
 */
package kr.co.weltalio.amasia.common.album.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SortNewestAction extends DebouncingOnClickListener {
  final MyAlbumActivity_ViewBinding binding;
  final MyAlbumActivity activity;

  SortNewestAction(MyAlbumActivity_ViewBinding binding, MyAlbumActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View v) {
    activity.onClickSortByNewest();
  }
}
