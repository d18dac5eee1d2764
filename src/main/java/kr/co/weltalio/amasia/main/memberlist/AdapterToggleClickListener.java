/*
 * Click listener that flips the member adapter's expanded flag through toggleExpanded, which
 * rebinds only the adapter's first row.
 */
package kr.co.weltalio.amasia.main.memberlist;

import android.view.View;

class AdapterToggleClickListener implements View.OnClickListener {

    final MemberListAdapter adapter;

    AdapterToggleClickListener(MemberListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.toggleExpanded();
    }
}
