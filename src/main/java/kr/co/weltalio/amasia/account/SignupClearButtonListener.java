/*
 * Empties one signup text field when its matching delete button is clicked, so a single instance
 * can serve all seven delete buttons; the clicked view's id selects the field.
 */
package kr.co.weltalio.amasia.account;

import android.view.View;
import android.widget.EditText;

import kr.co.weltalio.amasia.R;

class SignupClearButtonListener implements View.OnClickListener {
    final SignupProfileActivity activity;

    SignupClearButtonListener(SignupProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        EditText editText = null;

        switch (v.getId()) {
            case R.id.bt_delete_id:
                editText = activity.idEditView;
                break;
            case R.id.bt_delete_pwd:
                editText = activity.pwdEditView;
                break;
            case R.id.bt_delete_pwd_confirm:
                editText = activity.pwdCofirmEditView;
                break;
            case R.id.bt_delete_proposer:
                editText = activity.proposerEditView;
                break;
            case R.id.bt_delete_phone:
                editText = activity.phoneEidtView;
                break;
            case R.id.bt_delete_email:
                editText = activity.emailEditView;
                break;
            case R.id.bt_delete_nickname:
                editText = activity.nicknameEditView;
                break;
            // A view id missing from this switch leaves editText null, so the click does nothing.
            default:

                break;
        }

        if (editText != null) {
            // Text watchers on the field are notified of the empty text just as with any other
            // edit.
            editText.setText("");
        }
    }
}
