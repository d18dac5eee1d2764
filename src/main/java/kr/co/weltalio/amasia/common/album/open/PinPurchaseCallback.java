/*
 * Handles the server's answer to buying an album with pins. It lowers the cached pin balance by
 * the cost, marks the bought row, reloads the purchased-album list and sends the bought album's
 * thumbnail through the activity, then logs a buyAlbum event. The cost, position and owner are
 * fixed when the callback is created, and the album is read from the adapter at that position.
 */
package kr.co.weltalio.amasia.common.album.open;

import com.appsflyer.AppsFlyerLib;

import java.util.HashMap;
import java.util.Map;

import app.session.UserSession;
import kr.co.weltalio.amasia.model.PurchasedAlbumModel;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;

import retrofit2.Response;

class PinPurchaseCallback extends AMCallback<AMResponse<PurchasedAlbumModel>> {
    final OpenAlbumActivity activity;
    final int pinCost;
    final int position;
    final String owner;

    PinPurchaseCallback(OpenAlbumActivity activity, int pinCost, int position, String owner) {
        this.activity = activity;
        this.pinCost = pinCost;
        this.position = position;
        this.owner = owner;
    }

    @Override
    public void onFailure(Throwable t) {

    }

    @Override
    public void onResponse(Response<AMResponse<PurchasedAlbumModel>> response) {
        // The cost is negated before it is added; for example, a cost of 5 gives addPin(-5).
        UserSession.getInstance().user.addPin(-pinCost);
        // Records the bought row for the activity to act on after the purchases are reloaded
        // (loadOpenAlbums would fetch the next page, not the bought row).
        activity.pendingPosition = position;
        activity.loadPurchasedAlbums();
        activity.sendAlbumThumbnail(activity.adapter.getItem(position).getAlbum());
        // The event values describe the buyer from the session user, plus the album owner passed
        // in at construction.
        Map<String, Object> eventValue = new HashMap<>();
        eventValue.put("userId", UserSession.getInstance().user.getUserId());
        eventValue.put("gender", UserSession.getInstance().user.getGender());
        eventValue.put("age", UserSession.getInstance().user.getAge());
        eventValue.put("country", UserSession.getInstance().user.getCountry());
        eventValue.put("owner", owner);
        AppsFlyerLib.getInstance().trackEvent(activity.getApplicationContext(),"buyAlbum", eventValue);
    }
}
