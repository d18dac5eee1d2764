/*
 * Handles taps on recommended album grid items. It finds the tapped item's adapter position, takes
 * that AlbumModel and starts either ProfileActivity or OpenAlbumActivity for the album's user.
 */
package kr.co.weltalio.amasia.common.album.recommended;

import android.content.Intent;
import android.view.View;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.common.album.open.OpenAlbumActivity;
import kr.co.weltalio.amasia.common.profile.ProfileActivity;
import kr.co.weltalio.amasia.model.AlbumModel;

class AlbumItemClickListener implements View.OnClickListener {
  final RecommendedAlbumActivity activity;

  AlbumItemClickListener(RecommendedAlbumActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    Intent intent;
    // The profile_area position is found through its parent view, so profile_area must be a direct
    // child of the item root. Otherwise getChildLayoutPosition does not receive an item view.
    if (v.getId() == R.id.profile_area) {
      int itemPosition = activity.recyclerView.getChildLayoutPosition((View) v.getParent());
      AlbumModel model = activity.albumAdapter.getItem(itemPosition);
      intent = new Intent(activity, ProfileActivity.class);
      intent.putExtra("INTENT_PROFILE_ACTIVITY", model.getUser().getUserId());
    } else {
      // Any other tap comes from the item root itself, whose layout position is used directly as
      // the adapter index.
      int itemPosition = activity.recyclerView.getChildLayoutPosition(v);
      AlbumModel model = activity.albumAdapter.getItem(itemPosition);
      intent = new Intent(activity, OpenAlbumActivity.class);
      intent.putExtra("INTENT_OPENALBUM_USER", model.getUser());
    }
    activity.startActivity(intent);
  }
}
