/*
 * Sends a debounced click to PurchasedAlbumActivity.onClickBackBtn. ButterKnife's
 * DebouncingOnClickListener calls doClick only for clicks it does not drop as rapid repeats.
 */
package kr.co.weltalio.amasia.common.album.purchased;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackBtnClickListener extends DebouncingOnClickListener {
  final PurchasedAlbumActivity_ViewBinding binding;
  final PurchasedAlbumActivity activity;

  BackBtnClickListener(PurchasedAlbumActivity_ViewBinding binding, PurchasedAlbumActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickBackBtn();
  }
}
