/*
 * Debounced click listener for the member list's refresh control. A click runs
 * MemberListFragment.onClickRefresh.
 */
package kr.co.weltalio.amasia.main.memberlist;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RefreshClickListener extends DebouncingOnClickListener {

    final MemberListFragment_ViewBinding target;
    final MemberListFragment fragment;

    RefreshClickListener(MemberListFragment_ViewBinding target, MemberListFragment fragment) {
        this.target = target;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View onWindowFocusChanged) {
        // Taps posted together collapse into one call, so a double tap starts one refresh, not
        // two.
        fragment.onClickRefresh();
    }
}
