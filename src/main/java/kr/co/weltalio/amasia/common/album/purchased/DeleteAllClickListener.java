/*
 * Sends purchaseAlbumsDeleteAll with the current session's token and user id, and hands the reply
 * to UnlikeAllCallback, which reloads the album list through this listener's activity.
 */
package kr.co.weltalio.amasia.common.album.purchased;

import android.view.View;

import app.session.UserSession;

import kr.co.weltalio.amasia.network.RetrofitService;

class DeleteAllClickListener implements View.OnClickListener {

	final PurchasedAlbumActivity activity;

	DeleteAllClickListener(PurchasedAlbumActivity activity1) {
		activity = activity1;
	}

	@Override
	public void onClick(View v) {
		String token = UserSession.getInstance().getToken();
		String userId = UserSession.getInstance().user.getUserId();
		RetrofitService.getApiWithActivity(activity).purchaseAlbumsDeleteAll(token, userId)
				.enqueue(new UnlikeAllCallback(this, activity));
	}

}
