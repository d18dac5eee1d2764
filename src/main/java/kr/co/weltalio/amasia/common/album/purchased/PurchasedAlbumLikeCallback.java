/*
 * Handles the server reply to liking the album shown in PurchasedAlbumImageActivity. On a response
 * it reports an addAlbumlike event to AppsFlyer. It then marks the album model as liked, switches
 * the like button to the liked drawable and shows a short toast.
 */
package kr.co.weltalio.amasia.common.album.purchased;

import com.google.gson.JsonElement;

import android.widget.Toast;

import com.appsflyer.AppsFlyerLib;

import java.util.HashMap;
import java.util.Map;

import app.session.UserSession;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.util.AMActivity;

import retrofit2.Response;

class PurchasedAlbumLikeCallback extends AMCallback<AMResponse<JsonElement>> {
  final PurchasedAlbumImageActivity activity;

  PurchasedAlbumLikeCallback(PurchasedAlbumImageActivity activity, AMActivity AMActivity) {
    super(AMActivity);
    this.activity = activity;
  }

  @Override public void onFailure(Throwable t) {

  }

  @Override public void onResponse(Response<AMResponse<JsonElement>> response) {
    // The event values come from the current UserSession user plus the album id. They are passed
    // exactly as the getters return them.
    Map<String, Object> eventValue = new HashMap<String, Object>();
    eventValue.put("userId", UserSession.getInstance().user.getUserId());
    eventValue.put("gender", UserSession.getInstance().user.getGender());
    eventValue.put("age", UserSession.getInstance().user.getAge());
    eventValue.put("country", UserSession.getInstance().user.getCountry());
    eventValue.put("albumId", activity.albumModel.getAlbumId());
    AppsFlyerLib.getInstance().trackEvent(activity.getApplicationContext(),
        "addAlbumlike", eventValue);

    // The model flag and the button image change together, so the stored like state and the
    // drawable stay in step. PurchasedAlbumUnlikeCallback reverses both.
    activity.albumModel.setLiked(true);
    activity.likeBtn.setImageDrawable(activity.isLikedDrawable);
    Toast.makeText(activity, activity.getString(R.string.purchased_album_liked),
        Toast.LENGTH_SHORT).show();
  }
}
