/*
 * Debounced listener that EventDetailActivity_ViewBinding attaches to selectBtn, and each accepted
 * tap calls onClickSelect, which opens the option dialog.
 */
package kr.co.weltalio.amasia.main.membergrid.event;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectClickAction extends DebouncingOnClickListener {

	final EventDetailActivity_ViewBinding binding;
	final EventDetailActivity activity;

	SelectClickAction(EventDetailActivity_ViewBinding binding, EventDetailActivity activity) {
		this.binding = binding;
		this.activity = activity;
	}

	@Override
	public void doClick(View v) {
		activity.onClickSelect();
	}

}
