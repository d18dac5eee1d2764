/*
 * clickedOkBtn checks the typed address, then shows either an error dialog whose button does
 * nothing or a confirmation dialog whose right button goes to EmailChangeClickListener.
 * requestEmailChange shows the loading dialog and posts the user id and address with
 * EmailChangeCallback. onEmailChangeFinished and onEmailChangeFailed show the outcome and choose
 * where the dialog button leads.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.ETCsubs;

import android.os.Bundle;
import android.util.Patterns;
import android.widget.EditText;

import app.session.UserSession;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.network.JsonParams;
import kr.co.weltalio.amasia.network.RetrofitService;
import kr.co.weltalio.amasia.util.AMActivity;
import kr.co.weltalio.amasia.util.dialog.BasicDialog;
import kr.co.weltalio.amasia.util.dialog.BasicDialogFactory;

/**
 * Second step of the email change, reached after EmailActivity checked the password: takes the
 * new address, confirms it and sends it to the server.
 */
public class EmailChangeActivity extends AMActivity {

    EditText emailEditText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email_change);
        setActionBarTitleRes(R.string.etc_email_title1);
    }

    void clickedOkBtn() {
        String email = emailEditText.getText().toString();
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            BasicDialog dialog = BasicDialogFactory.createMessageDialog(this, getString(R.string.etc_email_change_invalid));
            dialog.setRightListener(new NoopClickListener(this));
            dialog.show();
            return;
        }
        BasicDialog dialog = BasicDialogFactory.createOkCancelDialog(this, String.format(getString(R.string.etc_email_change_confirm), email));
        dialog.setRightListener(new EmailChangeClickListener(this));
        dialog.show();
    }

    void requestEmailChange() {
        JsonParams params = new JsonParams();
        params.put("userId", UserSession.getInstance().user.getUserId());
        params.put("email", emailEditText.getText().toString());
        showLoadingDialog();
        RetrofitService.getApiWithActivity(this)
                .updateUserEmail(UserSession.getInstance().getToken(), params.toRequestBody())
                .enqueue(new EmailChangeCallback(this, this));
    }

    /**
     * Reached when the address was stored, or when it belongs to another account; only a stored
     * address leads back to the settings.
     */
    void onEmailChangeFinished() {
        boolean changed = emailEditText.getText().toString().equals(UserSession.getInstance().user.getEmail());
        BasicDialog dialog = BasicDialogFactory.createMessageDialog(this,
                getString(changed ? R.string.etc_email_change_done : R.string.etc_email_change_duplicate));
        if (changed) {
            dialog.setRightListener(new ReturnToEtcListener(this));
        } else {
            dialog.setRightListener(new NoopClickListener(this));
        }
        dialog.show();
    }

    void onEmailChangeFailed() {
        BasicDialog dialog = BasicDialogFactory.createMessageDialog(this, getString(R.string.etc_email_change_fail));
        dialog.setRightListener(new FinishClickListener(this));
        dialog.show();
    }
}
