/*
 * Click handler that opens the offer wall by passing the held purchased album activity to
 * OfferWallLauncher.showOfferWall.
 */
package kr.co.weltalio.amasia.common.album.purchased;

import android.view.View;

import kr.co.weltalio.amasia.util.OfferWallLauncher;

class ActivityOpenClickListener implements View.OnClickListener {
	
	final PurchasedAlbumActivity activity;
	
	ActivityOpenClickListener(PurchasedAlbumActivity activity1) {
		this.activity = activity1;
	}
	
	@Override
	public void onClick(View v) {
		OfferWallLauncher.showOfferWall(this.activity);
	}
}
