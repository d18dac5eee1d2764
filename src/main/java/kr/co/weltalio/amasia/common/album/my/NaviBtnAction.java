/*
 * Debounced click handler that calls MyAlbumActivity.onClickNaviBtn; the ButterKnife parent class
 * drops rapid repeat taps, so a double tap runs the action once.
 */
package kr.co.weltalio.amasia.common.album.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NaviBtnAction extends DebouncingOnClickListener {
  final MyAlbumActivity_ViewBinding binding;
  final MyAlbumActivity activity;

  NaviBtnAction(MyAlbumActivity_ViewBinding binding, MyAlbumActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View v) {
    activity.onClickNaviBtn();
  }
}
