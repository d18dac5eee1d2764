/*
 * Toggles plain or masked text for one of PasswordChangeActivity's two password fields, depending
 * on which checkbox fired.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.ETCsubs;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;
import android.widget.EditText;

import kr.co.weltalio.amasia.R;

class PasswordChangeCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final PasswordChangeActivity activity;

    PasswordChangeCheckedListener(PasswordChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        EditText et;

        // Both checkboxes share this listener, and the view id picks the field. The first checkbox
        // drives pwdEditText1 and the second drives pwdEditText2.
        switch (buttonView.getId()) {
            case R.id.password_change_show_pwd_checkBox1:
                if (isChecked)
                    activity.pwdEditText1.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                else
                    activity.pwdEditText1.setTransformationMethod(PasswordTransformationMethod.getInstance());
                et = activity.pwdEditText1;
                break;
            case R.id.password_change_show_pwd_checkBox2:
                if (isChecked)
                    activity.pwdEditText2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                else
                    activity.pwdEditText2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                et = activity.pwdEditText2;
                break;
            // Any other id returns before et is used, which also guarantees et is assigned on the
            // selection line.
            default: return;
        }

        // The cursor moves to the end of whichever field was toggled, so typing continues after
        // the last character.
        et.setSelection(et.getText().length());
    }

}
