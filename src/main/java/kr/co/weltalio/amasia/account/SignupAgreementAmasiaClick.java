/*
 * Forwards a click on the Amasia agreement item to SignupAgreementActivity.onClickAmasia, through
 * the ButterKnife debouncing base class, so rapid repeated taps call it only once.
 */
package kr.co.weltalio.amasia.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SignupAgreementAmasiaClick extends DebouncingOnClickListener {
    final SignupAgreementActivity_ViewBinding binding;
    final SignupAgreementActivity activity;

    SignupAgreementAmasiaClick(SignupAgreementActivity_ViewBinding binding, SignupAgreementActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        activity.onClickAmasia();
    }
}
