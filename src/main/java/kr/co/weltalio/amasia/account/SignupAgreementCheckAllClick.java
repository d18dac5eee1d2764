/*
 * Forwards a click on the check-all control to SignupAgreementActivity.onClickCheckAll, through
 * the ButterKnife debouncing base class, so rapid repeated taps call it only once.
 */
package kr.co.weltalio.amasia.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SignupAgreementCheckAllClick extends DebouncingOnClickListener {
    final SignupAgreementActivity_ViewBinding binding;
    final SignupAgreementActivity activity;

    SignupAgreementCheckAllClick(SignupAgreementActivity_ViewBinding binding, SignupAgreementActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        activity.onClickCheckAll();
    }
}
