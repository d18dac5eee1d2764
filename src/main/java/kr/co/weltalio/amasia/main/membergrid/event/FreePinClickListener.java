/*
 * When the free-pins button in EventDetailActivity's not-enough-pins dialog is tapped, opens the
 * offer wall with the given context.
 */
package kr.co.weltalio.amasia.main.membergrid.event;

import android.content.Context;
import android.view.View;

import kr.co.weltalio.amasia.util.OfferWallLauncher;

class FreePinClickListener implements View.OnClickListener{

	final EventDetailActivity activity;
	final Context context;

	FreePinClickListener(EventDetailActivity activity,Context context) {
		this.activity = activity;
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		OfferWallLauncher.showOfferWall(context);
	}

}
