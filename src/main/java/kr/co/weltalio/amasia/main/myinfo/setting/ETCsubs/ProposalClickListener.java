/*
 * Click listener for UnregisterActivity that forwards clicks to clickedProposalBtn, after
 * DebouncingOnClickListener drops any that arrive too close together.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.ETCsubs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProposalClickListener extends DebouncingOnClickListener {

    final UnregisterActivity_ViewBinding binding;
    final UnregisterActivity activity;

    ProposalClickListener(UnregisterActivity_ViewBinding binding, UnregisterActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.clickedProposalBtn();
    }
}
