/*
 * Click handler that opens a new PurchasePinDialog over the held activity each time the view is
 * clicked.
 */
package kr.co.weltalio.amasia.common.album.purchased;

import android.view.View;

import kr.co.weltalio.amasia.payment.PurchasePinDialog;

class PurchasePinClickListener implements View.OnClickListener {
	
	final PurchasedAlbumActivity activity;
	
	PurchasePinClickListener(PurchasedAlbumActivity activity1) {
		this.activity = activity1;
	}
	
	@Override
	public void onClick(View v) {
		new PurchasePinDialog(this.activity).show();
	}
}
