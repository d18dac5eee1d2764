/*
 * Shows the signup password field's text while the toggle is checked and masks it when unchecked;
 * the confirmation field has its own listener.
 */
package kr.co.weltalio.amasia.account;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;

class SignupPasswordToggleListener implements CompoundButton.OnCheckedChangeListener {
    final SignupProfileActivity activity;

    SignupPasswordToggleListener(SignupProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.pwdEditView.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            activity.pwdEditView.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // The cursor is put after the last character so typing continues at the end once the
        // display switches.
        activity.pwdEditView.setSelection(activity.pwdEditView.getText().length());
    }
}
