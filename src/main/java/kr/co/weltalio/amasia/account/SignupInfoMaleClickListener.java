package kr.co.weltalio.amasia.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click on the male button of the signup info screen. It forwards to onBtnMaleClicked.
 */
class SignupInfoMaleClickListener extends DebouncingOnClickListener {
    final SignupInfoActivity_ViewBinding binding;
    final SignupInfoActivity activity;

    SignupInfoMaleClickListener(SignupInfoActivity_ViewBinding binding, SignupInfoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        activity.onBtnMaleClicked();
    }
}
