/*
 * Lets the user set a new password. clickedNextBtn first checks the first entry against a 4 to 20
 * character alphanumeric rule, then checks that both entries match. Only then does it send the
 * SHA-256 hash to updateUserInfo with the session token and user id, and PasswordChangeCallback
 * receives the same hash. Each check shows or hides its own error label. Both show-password
 * checkboxes share one listener, and showChangeConfirmDialog shows a dialog whose right button is
 * handled by PasswordChangeBackListener.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.ETCsubs;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.network.JsonParams;
import kr.co.weltalio.amasia.network.RetrofitService;
import kr.co.weltalio.amasia.util.AMActivity;
import kr.co.weltalio.amasia.util.HashUtil;
import kr.co.weltalio.amasia.util.dialog.BasicDialog;
import kr.co.weltalio.amasia.util.dialog.BasicDialogFactory;

import app.session.UserSession;

public class PasswordChangeActivity extends AMActivity {

    EditText pwdEditText1;
    EditText pwdEditText2;

    CheckBox pwdShow1;
    CheckBox pwdShow2;

    TextView pwdErrorInfo1;
    TextView pwdErrorInfo2;

    /**
     * Created at field initialisation with this activity, before onCreate runs; onCreate then
     * attaches this single instance to both checkboxes.
     */
    private CompoundButton.OnCheckedChangeListener pwdShowListener = new PasswordChangeCheckedListener(this);

    final void showChangeConfirmDialog() {
        String text = getResources().getString(R.string.etc_pw_change_change);
        BasicDialog dialog = BasicDialogFactory.createMessageDialog(this, text);
        dialog.setRightListener(new PasswordChangeBackListener(this));
        dialog.show();
    }

    void clickedNextBtn(){
        // Validation stops at the first failure, so when the format check fails, passwordsMatch is
        // not called and the second error label keeps its previous state.
        if (!validatePassword()) {
            return;
        }
        if (!passwordsMatch()) {
            return;
        }

        // Only the hash goes into the request body, and the same value is passed on to the
        // callback.
        String newPassword = HashUtil.sha256(pwdEditText1.getText().toString());


        JsonParams params = new JsonParams();
        params.put("password", newPassword);

        RetrofitService.getApiWithActivity(this)
                .updateUserInfo(UserSession.getInstance().getToken(), UserSession.getInstance().user.getUserId(), params.toRequestBody())
                .enqueue(new PasswordChangeCallback(this, this, newPassword));

    }

    public boolean validatePassword() {
        // Accepts 4 to 20 ASCII letters or digits and nothing else: "abc1" passes, "abc" is too
        // short, and "abc_1" fails on the underscore.
        Pattern pattern = Pattern.compile("^[0-9a-zA-Z]{4,20}$");
        Matcher matcher = pattern.matcher(pwdEditText1.getText().toString());

        if (matcher.matches()) {
            pwdErrorInfo1.setVisibility(View.INVISIBLE);
            return true;
        } else {
            pwdErrorInfo1.setVisibility(View.VISIBLE);
            return false;
        }
    }

    public boolean passwordsMatch() {
        // Compares the raw texts, not hashes; two empty fields count as a match, but when reached
        // from clickedNextBtn the format check has already rejected empty input.
        if (pwdEditText1.getText().toString().equals(pwdEditText2.getText().toString())) {
            pwdErrorInfo2.setVisibility(View.INVISIBLE);
            return true;
        } else {
            pwdErrorInfo2.setVisibility(View.VISIBLE);
            return false;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_change);

        setActionBarTitleRes(R.string.etc_pw_change_title);
        pwdShow1.setOnCheckedChangeListener(pwdShowListener);
        pwdShow2.setOnCheckedChangeListener(pwdShowListener);
    }
}
