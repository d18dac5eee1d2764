package kr.co.weltalio.amasia.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click on the checkout button of the SMS check screen. It forwards to clickedOnInfoNext.
 */
class SmsInfoNextClickListener extends DebouncingOnClickListener {
    final SignupSmsCheckActivity_ViewBinding binding;
    final SignupSmsCheckActivity activity;

    SmsInfoNextClickListener(SignupSmsCheckActivity_ViewBinding binding, SignupSmsCheckActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        activity.clickedOnInfoNext();
    }
}
