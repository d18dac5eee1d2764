/*
 * Shows the login password as plain text while the toggle is checked and masks it again when the
 * toggle is unchecked.
 */
package kr.co.weltalio.amasia.account;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;

class LoginPasswordToggleListener implements CompoundButton.OnCheckedChangeListener {
    final LoginActivity activity;

    LoginPasswordToggleListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.loginPwdView.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            activity.loginPwdView.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // The cursor is placed after the last character so typing continues at the end once the
        // display has switched.
        activity.loginPwdView.setSelection(activity.loginPwdView.getText().length());
    }
}
