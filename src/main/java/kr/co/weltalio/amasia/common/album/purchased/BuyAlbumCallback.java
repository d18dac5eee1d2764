/*
 * Handles the server reply to an album purchase. It deducts pins for the given page, opens a chat
 * with the owner of the bought album, and logs a buyAlbum event to AppsFlyer with the buyer's id,
 * gender, age, country and the owner.
 */
package kr.co.weltalio.amasia.common.album.purchased;

import com.appsflyer.AppsFlyerLib;

import java.util.HashMap;
import java.util.Map;

import app.session.UserSession;

import kr.co.weltalio.amasia.model.PurchasedAlbumModel;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;

import retrofit2.Response;

class BuyAlbumCallback extends AMCallback<AMResponse<PurchasedAlbumModel>> {
	
	final PurchasedAlbumActivity activity;
	final int page;
	final int position;
	final String owner;

	BuyAlbumCallback(PurchasedAlbumActivity activity1, int page1, int position1, String owner) {
		activity = activity1;
		page = page1;
		position = position1;
		this.owner = owner;
	}

	@Override
	public void onFailure(Throwable t) {
	}

	@Override
	public void onResponse(Response<AMResponse<PurchasedAlbumModel>> response) {
		// position must still point at the same adapter item as when the purchase was sent,
		// because the album to chat about is read back from the adapter here.
		activity.deductPin(page);
		activity.startChatWithAlbumOwner(activity.adapter.getItem(position).getAlbum());

		Map<String, Object> eventValue = new HashMap<String, Object>();
		eventValue.put("userId", UserSession.getInstance().user.getUserId());
		eventValue.put("gender", UserSession.getInstance().user.getGender());
		eventValue.put("age", UserSession.getInstance().user.getAge());
		eventValue.put("country", UserSession.getInstance().user.getCountry());
		eventValue.put("owner", owner);
		AppsFlyerLib.getInstance().trackEvent(activity.getApplicationContext(), "buyAlbum", eventValue);
	}
}
