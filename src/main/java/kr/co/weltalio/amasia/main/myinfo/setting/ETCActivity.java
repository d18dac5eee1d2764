/*
 * Account settings screen where each of seven entries either opens a follow-up screen or shows a
 * confirm dialog. Marketing SMS and logout act only through their dialogs' right buttons. The
 * listeners for those buttons are created once per activity and reused for every dialog shown.
 * Withdrawal picks a female-specific or a general screen from the session user's gender.
 */
package kr.co.weltalio.amasia.main.myinfo.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.session.UserSession;
import butterknife.OnClick;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.account.SignupSmsActivity;
import kr.co.weltalio.amasia.main.myinfo.setting.ETCsubs.EmailActivity;
import kr.co.weltalio.amasia.main.myinfo.setting.ETCsubs.FemaleUnregisterActivity;
import kr.co.weltalio.amasia.main.myinfo.setting.ETCsubs.PasswordActivity;
import kr.co.weltalio.amasia.main.myinfo.setting.ETCsubs.UnregisterActivity;
import kr.co.weltalio.amasia.main.myinfo.setting.block.BlockListActivity;
import kr.co.weltalio.amasia.util.AMActivity;
import kr.co.weltalio.amasia.util.dialog.BasicDialog;
import kr.co.weltalio.amasia.util.dialog.BasicDialogFactory;

public class ETCActivity extends AMActivity {

    public ETCActivity() {}

    /**
     * Both listeners receive this activity and run only when the matching confirm dialog's right
     * button is pressed.
     */
    View.OnClickListener logoutListener = new LogoutClickListener(this);
    View.OnClickListener marketingSmsListener = new MarketingAgreementClickListener(this);

    @OnClick({R.id.etc_marketing_sms, R.id.etc_change_phone, R.id.etc_change_email,
                R.id.etc_change_pw, R.id.etc_block, R.id.etc_logout, R.id.etc_withdrawal})
    public void onClick(View v) {
        Intent intent;
        BasicDialog dialog;
        switch (v.getId()) {
            case R.id.etc_marketing_sms:
                logDebug("etc_marketing_sms");
                String title, info;
                // The dialog text follows the current state: with notifications enabled it offers
                // to block marketing SMS, otherwise to unblock them.
                if (UserSession.getInstance().notificationsEnabled) {
                    title = getResources().getString(R.string.etc_block_sms_title);
                    info = getResources().getString(R.string.etc_block_sms_info);
                } else {
                    title = getResources().getString(R.string.etc_unblock_sms_title);
                    info = getResources().getString(R.string.etc_unblock_sms_info);
                }
                dialog = BasicDialogFactory.createTitledOkCancelDialog(this, title, info);
                // Only the right button gets a listener here.
                dialog.setRightListener(marketingSmsListener);
                dialog.show();
                break;
            case R.id.etc_change_phone:
                logDebug("etc_change_phone");
                intent = new Intent(getBaseContext(), SignupSmsActivity.class);
                intent.putExtra("isFromPhoneChange", true);
                startActivity(intent);
                break;
            case R.id.etc_change_email:
                logDebug("etc_change_email");
                intent = new Intent(getBaseContext(), EmailActivity.class);
                startActivity(intent);
                break;
            case R.id.etc_change_pw:
                logDebug("etc_change_pw");
                intent = new Intent(getBaseContext(), PasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.etc_block:
                intent = new Intent(getBaseContext(), BlockListActivity.class);
                startActivity(intent);
                break;
            case R.id.etc_logout:
                logDebug("etc_logout");
                dialog = BasicDialogFactory.createTitledOkCancelDialog(this,
                        getResources().getString(R.string.etc_logout_title),
                        getResources().getString(R.string.etc_logout_info1));
                // As with SMS, the logout step runs only from the dialog's right button.
                dialog.setRightListener(logoutListener);
                dialog.show();
                break;
            case R.id.etc_withdrawal:
                logDebug("etc_withdrawal");
                // Gender is compared by its string form; only "F" routes to
                // FemaleUnregisterActivity, and any other value goes to UnregisterActivity.
                if (UserSession.getInstance().user.getGender().toString().equals("F")) {
                    intent = new Intent(getBaseContext(), FemaleUnregisterActivity.class);
                } else {
                    intent = new Intent(getBaseContext(), UnregisterActivity.class);
                }
                startActivity(intent);
                break;
            default:
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_etc);
        setActionBarTitleRes(R.string.setting_etc);
    }

}
