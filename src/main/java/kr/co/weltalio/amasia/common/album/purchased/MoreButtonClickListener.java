/*
 * Debounced click handler for the more button. DebouncingOnClickListener drops clicks that come
 * too close together, and each accepted click calls onClickMoreBtn on the target activity.
 */
package kr.co.weltalio.amasia.common.album.purchased;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MoreButtonClickListener extends DebouncingOnClickListener {
	
	final PurchasedAlbumActivity_ViewBinding outer;
	
	final PurchasedAlbumActivity target;
	
	MoreButtonClickListener(PurchasedAlbumActivity_ViewBinding outer1,
			PurchasedAlbumActivity target) {
		super();
		
		this.outer = outer1;
		this.target = target;
	}
	
	@Override
	public void doClick(View p0) {
		this.target.onClickMoreBtn();
	}
}
