/*
 * Confirms the current password before a password change. The entry is SHA-256 hashed and compared
 * with the "userPwd" value in AmasiaPrefs. A match starts PasswordChangeActivity, and a mismatch
 * shows the etc_email_pwd_wrong message in a dialog.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.ETCsubs;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.util.AMActivity;
import kr.co.weltalio.amasia.util.AmasiaPrefs;
import kr.co.weltalio.amasia.util.HashUtil;
import kr.co.weltalio.amasia.util.dialog.BasicDialog;
import kr.co.weltalio.amasia.util.dialog.BasicDialogFactory;

public class PasswordActivity extends AMActivity {

    EditText pwdEditText;
    CheckBox pwdShow;
    Button nextBtn;

    void clickedNextBtn(){

        // Only hashes are compared, so the stored value must be in the form HashUtil.sha256
        // returns; the input is not trimmed, so a trailing space changes the hash.
        String pw = HashUtil.sha256(pwdEditText.getText().toString());
        String originalPw = AmasiaPrefs.getInstance().getString("userPwd");
        if(originalPw.equals(pw)) {
            Intent intent = new Intent(getBaseContext(), PasswordChangeActivity.class);
            startActivity(intent);
        }
        else {
            BasicDialog basicDialog = BasicDialogFactory.createMessageDialog(this, getResources().getString(R.string.etc_email_pwd_wrong));
            basicDialog.show();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password);

        setActionBarTitleRes(R.string.etc_pw_confirm);

        // pwdShow must be bound before this line, or it throws NullPointerException.
        pwdShow.setOnCheckedChangeListener(new PasswordToggleListener(this));
    }
}
