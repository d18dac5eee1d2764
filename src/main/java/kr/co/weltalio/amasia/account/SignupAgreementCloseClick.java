/*
 * Closes the agreement screen by finishing its activity on any click, with no click debouncing.
 */
package kr.co.weltalio.amasia.account;

import android.view.View;

class SignupAgreementCloseClick implements View.OnClickListener {
    final SignupAgreementActivity activity;

    SignupAgreementCloseClick(SignupAgreementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
