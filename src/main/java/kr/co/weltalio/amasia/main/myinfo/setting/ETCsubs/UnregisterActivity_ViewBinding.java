/*
 * Attaches click listeners to UnregisterActivity's proposal and unregister buttons and keeps both
 * views so unbind can detach them. Each binding can be unbound exactly once.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.ETCsubs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.weltalio.amasia.R;

public class UnregisterActivity_ViewBinding implements Unbinder {

    private UnregisterActivity target;
    private View proposalBtnView;
    private View unregisterBtnView;

    @UiThread
    public UnregisterActivity_ViewBinding(final UnregisterActivity target, View source) {
        this.target = target;

        // findRequiredView throws with this description if the id is missing from the inflated
        // layout.
        View proposalBtnView = Utils.findRequiredView(source, R.id.unregister_proposal_btn, "method 'clickedProposalBtn'");
        this.proposalBtnView = proposalBtnView;
        proposalBtnView.setOnClickListener(new ProposalClickListener(this, target));
        View unregisterBtnView = Utils.findRequiredView(source, R.id.unregister_unregister_btn, "method 'clickedUnregisterBtn'");
        this.unregisterBtnView = unregisterBtnView;
        unregisterBtnView.setOnClickListener(new UnregisterClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second call to unbind throws instead of silently repeating.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Clearing each listener drops the reference it holds to the binding and the activity.
        proposalBtnView.setOnClickListener(null);
        proposalBtnView = null;
        unregisterBtnView.setOnClickListener(null);
        unregisterBtnView = null;
    }

}
