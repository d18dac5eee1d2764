/*
 * Forwards a tap to MemberGridFragment.onClickAllEvents, and ButterKnife's
 * DebouncingOnClickListener drops taps that arrive while an earlier one is still being handled.
 */
package kr.co.weltalio.amasia.main.membergrid;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AllEventsClickListener extends DebouncingOnClickListener {

	final MemberGridFragment_ViewBinding binding;
	final MemberGridFragment fragment;

	AllEventsClickListener(MemberGridFragment_ViewBinding binding, MemberGridFragment fragment) {
		this.binding = binding;
		this.fragment = fragment;
	}

	@Override
	public void doClick(View v) {
		fragment.onClickAllEvents();
	}

}
