/*
 * Debounced listener that EventDetailActivity_ViewBinding attaches to showAllBtn, and each
 * accepted tap calls onClickShowAll, which opens the full event list.
 */
package kr.co.weltalio.amasia.main.membergrid.event;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShowAllClickAction extends DebouncingOnClickListener {

	final EventDetailActivity_ViewBinding binding;
	final EventDetailActivity activity;

	ShowAllClickAction(EventDetailActivity_ViewBinding binding, EventDetailActivity activity) {
		this.binding = binding;
		this.activity = activity;
	}

	@Override
	public void doClick(View v) {
		activity.onClickShowAll();
	}

}
