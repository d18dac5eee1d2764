/*
 * Debounced click handler that calls MyAlbumActivity.onClickBackBtn; the ButterKnife parent class
 * drops rapid repeat taps, so the back action runs once per burst.
 */
package kr.co.weltalio.amasia.common.album.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackBtnAction extends DebouncingOnClickListener {
  final MyAlbumActivity_ViewBinding binding;
  final MyAlbumActivity activity;

  BackBtnAction(MyAlbumActivity_ViewBinding binding, MyAlbumActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View v) {
    activity.onClickBackBtn();
  }
}
