/*
 * Handles a tap on one item in EventDetailActivity's option dialog.
 */
package kr.co.weltalio.amasia.main.membergrid.event;

import android.content.DialogInterface;

class SelectOptionListener implements DialogInterface.OnClickListener {

	final EventDetailActivity activity;

	SelectOptionListener(EventDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// which is the tapped index, looked up in event.getOptions() in the order the dialog
		// listed them, and the option id is stored and shown on the button.
		activity.selectedOptionId = activity.event.getOptions().get(which).getOptionId();
		activity.selectBtn.setText(activity.selectedOptionId);
		// Dismissed here because the single-choice dialog is built without an OK button.
		dialog.dismiss();
	}

}
