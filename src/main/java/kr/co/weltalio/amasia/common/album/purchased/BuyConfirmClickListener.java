/*
 * Right-button handler of the buy dialog; it passes the list position captured when the dialog was
 * built to the activity's purchaseAlbum3.
 */
package kr.co.weltalio.amasia.common.album.purchased;

import android.view.View;

class BuyConfirmClickListener implements View.OnClickListener {
	
	final int position;
	final ItemClickListener outer;
	
	BuyConfirmClickListener(ItemClickListener outer1, int position1) {
		outer = outer1;
		position = position1;
	}
	
	@Override
	public void onClick(View v) {
		this.outer.activity.purchaseAlbum3(this.position);
	}
}
