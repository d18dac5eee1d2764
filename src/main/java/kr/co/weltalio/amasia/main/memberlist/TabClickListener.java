/*
 * Handles a tap in the fragment's tab strip. The tapped position is marked selected and its tab
 * becomes the fragment's listType; then the strip scrolls to it and members reload via
 * loadMembers(true).
 */
package kr.co.weltalio.amasia.main.memberlist;

import android.view.View;

class TabClickListener implements View.OnClickListener {

    final MemberListFragment fragment;

    TabClickListener(MemberListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        int position = fragment.tabRecyclerView.getChildLayoutPosition(view);

        fragment.tabAdapter.setSelectedPosition(position);
        fragment.listType = fragment.tabAdapter.getTab(position);
        fragment.tabRecyclerView.smoothScrollToPosition(position);
        fragment.loadMembers(true);
    }

}
