/*
 * When the buy-pins button in EventDetailActivity's not-enough-pins dialog is tapped, opens
 * PurchasePinDialog with the given context.
 */
package kr.co.weltalio.amasia.main.membergrid.event;

import android.content.Context;
import android.view.View;

import kr.co.weltalio.amasia.payment.PurchasePinDialog;

class PurchasePinClickListener implements View.OnClickListener{

	final EventDetailActivity activity;
	final Context context;

	PurchasePinClickListener(EventDetailActivity activity,Context context ) {
		this.activity = activity;
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		new PurchasePinDialog(context).show();
	}

}
