/*
 * Debounced click handler that calls the fragment's hide(); DebouncingOnClickListener drops repeat
 * clicks until its posted re-enable runs, so a rapid double tap hides once.
 */
package kr.co.weltalio.amasia.main.followinglist;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HideOnClickListener extends DebouncingOnClickListener {
	final PublisherListFragment_ViewBinding binding;
	final PublisherListFragment fragment;

	HideOnClickListener(PublisherListFragment_ViewBinding binding, PublisherListFragment fragment) {
		this.binding = binding;
		this.fragment = fragment;
	}
	@Override
	public void doClick(View view) {
		fragment.hide();
	}
}
