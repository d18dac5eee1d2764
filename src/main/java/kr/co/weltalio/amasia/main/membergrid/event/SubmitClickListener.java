/*
 * Confirm button of the pin-spend dialog from confirmPinSubmit, where a tap posts the chosen
 * option through submitEventResult.
 */
package kr.co.weltalio.amasia.main.membergrid.event;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {

	final EventDetailActivity activity;

	SubmitClickListener(EventDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submitEventResult();
	}

}
