/*
 * Handles the server reply to unliking the album in PurchasedAlbumImageActivity. It clears the
 * model's liked flag, shows the unliked drawable and toasts a confirmation.
 */
package kr.co.weltalio.amasia.common.album.purchased;

import com.google.gson.JsonElement;

import android.widget.Toast;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.util.AMActivity;

import retrofit2.Response;

class PurchasedAlbumUnlikeCallback extends AMCallback<AMResponse<JsonElement>> {
  final PurchasedAlbumImageActivity activity;

  PurchasedAlbumUnlikeCallback(PurchasedAlbumImageActivity activity, AMActivity AMActivity) {
    super(AMActivity);
    this.activity = activity;
  }

  @Override public void onFailure(Throwable t) {

  }

  @Override public void onResponse(Response<AMResponse<JsonElement>> response) {
    // This mirrors PurchasedAlbumLikeCallback but sends no analytics event.
    activity.albumModel.setLiked(false);
    activity.likeBtn.setImageDrawable(activity.isUnlikedDrawable);
    Toast.makeText(activity, activity.getString(R.string.purchased_album_unliked),
        Toast.LENGTH_SHORT).show();
  }
}
