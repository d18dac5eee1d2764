/*
 * Forwards a click on the next button to SignupAgreementActivity.onClickNextBtn, through the
 * ButterKnife debouncing base class, so a double tap calls it only once.
 */
package kr.co.weltalio.amasia.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SignupAgreementNextClick extends DebouncingOnClickListener {
    final SignupAgreementActivity_ViewBinding binding;
    final SignupAgreementActivity activity;

    SignupAgreementNextClick(SignupAgreementActivity_ViewBinding binding, SignupAgreementActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        activity.onClickNextBtn();
    }
}
