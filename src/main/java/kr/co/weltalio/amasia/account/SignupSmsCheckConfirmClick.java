/*
 * Asks SignupSmsCheckActivity to resend the certification code on any click, with no click
 * debouncing.
 */
package kr.co.weltalio.amasia.account;

import android.view.View;

class SignupSmsCheckConfirmClick implements View.OnClickListener {
    final SignupSmsCheckActivity activity;

    SignupSmsCheckConfirmClick(SignupSmsCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.resendCertcode();
    }
}
