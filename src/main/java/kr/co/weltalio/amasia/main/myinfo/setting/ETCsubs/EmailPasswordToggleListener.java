/*
 * Switches EmailActivity's password field between masked and plain text as the attached checkbox
 * changes.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.ETCsubs;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;

class EmailPasswordToggleListener implements CompoundButton.OnCheckedChangeListener {

    final EmailActivity activity;

    EmailPasswordToggleListener(EmailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Checked shows the characters, and unchecked masks them again.
        if (isChecked)
            activity.pwdEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        else
            activity.pwdEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // The cursor is put back at the end of the text, so typing resumes after the last
        // character.
        activity.pwdEditText.setSelection(activity.pwdEditText.getText().length());
    }

}
