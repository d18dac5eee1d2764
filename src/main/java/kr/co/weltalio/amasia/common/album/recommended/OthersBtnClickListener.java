/*
 * Sends a debounced click to RecommendedAlbumActivity.setOthers, which selects the others region
 * and reloads from the first page. Rapid repeat clicks are dropped by DebouncingOnClickListener.
 */
package kr.co.weltalio.amasia.common.album.recommended;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OthersBtnClickListener extends DebouncingOnClickListener {
  final RecommendedAlbumActivity_ViewBinding binding;
  final RecommendedAlbumActivity activity;

  OthersBtnClickListener(RecommendedAlbumActivity_ViewBinding binding, RecommendedAlbumActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.setOthers();
  }
}
