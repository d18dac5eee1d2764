/*
 * Forwards a click on the profile next button to SignupProfileActivity.onNextBtnClicked, through
 * the ButterKnife debouncing base class, so a double tap calls it only once.
 */
package kr.co.weltalio.amasia.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SignupProfileNextClick extends DebouncingOnClickListener {
    final SignupProfileActivity_ViewBinding binding;
    final SignupProfileActivity activity;

    SignupProfileNextClick(SignupProfileActivity_ViewBinding binding, SignupProfileActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        activity.onNextBtnClicked();
    }
}
