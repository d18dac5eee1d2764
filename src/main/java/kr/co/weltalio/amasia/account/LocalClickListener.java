/*
 * Gets clicks through ButterKnife's debouncing base, which ignores clicks that follow too closely,
 * and calls the agreement screen's onClickLocal.
 */
package kr.co.weltalio.amasia.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click on the location terms item. It forwards to onClickLocal.
 */
class LocalClickListener extends DebouncingOnClickListener {
    final SignupAgreementActivity_ViewBinding binding;
    final SignupAgreementActivity activity;

    LocalClickListener(SignupAgreementActivity_ViewBinding binding, SignupAgreementActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        // The clicked view is ignored, so the same action runs for whichever view carries this
        // listener.
        activity.onClickLocal();
    }
}
