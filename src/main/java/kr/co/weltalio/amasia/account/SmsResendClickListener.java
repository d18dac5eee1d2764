package kr.co.weltalio.amasia.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click on the resend button of the SMS check screen. It forwards to clickedResendBtn.
 */
class SmsResendClickListener extends DebouncingOnClickListener {
    final SignupSmsCheckActivity_ViewBinding binding;
    final SignupSmsCheckActivity activity;

    SmsResendClickListener(SignupSmsCheckActivity_ViewBinding binding, SignupSmsCheckActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        activity.clickedResendBtn();
    }
}
