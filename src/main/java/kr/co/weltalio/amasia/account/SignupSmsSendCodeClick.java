/*
 * Forwards a click on the send-code button to SignupSmsActivity.clickedSendCodeBtn, through the
 * ButterKnife debouncing base class, so a double tap calls it only once.
 */
package kr.co.weltalio.amasia.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SignupSmsSendCodeClick extends DebouncingOnClickListener {
    final SignupSmsActivity_ViewBinding binding;
    final SignupSmsActivity activity;

    SignupSmsSendCodeClick(SignupSmsActivity_ViewBinding binding, SignupSmsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        activity.clickedSendCodeBtn();
    }
}
