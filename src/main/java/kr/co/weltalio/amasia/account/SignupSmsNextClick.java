/*
 * On a click, copies the shown dial code and the phone input into the session's signupUser, then
 * asks SignupSmsActivity to request a certification code, so both values are stored before that
 * request is made.
 */
package kr.co.weltalio.amasia.account;

import android.view.View;

import app.session.UserSession;

class SignupSmsNextClick implements View.OnClickListener {

    final SignupSmsActivity activity;

    SignupSmsNextClick(SignupSmsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        UserSession.getInstance().signupUser.countryCode = activity.countryNumberText.getText().toString();
        UserSession.getInstance().signupUser.phone = String.valueOf(activity.phoneEditText.getText());

        activity.requestCertcode();
    }
}
