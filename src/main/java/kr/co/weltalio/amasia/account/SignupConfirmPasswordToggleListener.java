/*
 * Reveals the password confirmation field's text while the toggle is checked and masks it when
 * unchecked, acting only on pwdCofirmEditView, not the main password field.
 */
package kr.co.weltalio.amasia.account;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;

class SignupConfirmPasswordToggleListener implements CompoundButton.OnCheckedChangeListener {
    final SignupProfileActivity activity;

    SignupConfirmPasswordToggleListener(SignupProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.pwdCofirmEditView.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            activity.pwdCofirmEditView.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // The cursor is moved after the last character so typing continues at the end once the
        // display switches.
        activity.pwdCofirmEditView.setSelection(activity.pwdCofirmEditView.getText().length());
    }
}
