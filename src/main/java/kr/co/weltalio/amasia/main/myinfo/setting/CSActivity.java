/*
 * Support settings screen that turns taps on seven entries into navigation: the notice, FAQ and
 * feedback screens, one of three agreement texts, or an update dialog. onCreate reads the
 * installed app's version name, and the inner update dialog displays it later.
 */
package kr.co.weltalio.amasia.main.myinfo.setting;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.account.SignupAgreementDetailActivity;
import kr.co.weltalio.amasia.main.myinfo.setting.CSsubs.NoticeActivity;
import kr.co.weltalio.amasia.main.myinfo.setting.CSsubs.faq.FaqActivity;
import kr.co.weltalio.amasia.main.myinfo.setting.CSsubs.feedback.FeedbackActivity;
import kr.co.weltalio.amasia.util.AMActivity;

public class CSActivity extends AMActivity {

    private String versionName;

    public CSActivity() {}

    /**
     * Bound through CSActivity_ViewBinding; every listed view calls this one method, which picks
     * the action by the tapped view's id.
     */
    @OnClick({R.id.cs_notice, R.id.cs_faq, R.id.cs_feedback, R.id.cs_use_clause,
                R.id.cs_private_info_clause, R.id.cs_gps_clause, R.id.cs_check_update})
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.cs_notice:
                logDebug("cs_notice");
                intent = new Intent(getBaseContext(), NoticeActivity.class);
                startActivity(intent);
                break;
            case R.id.cs_faq:
                intent = new Intent(this, FaqActivity.class);
                startActivity(intent);
                break;
            case R.id.cs_feedback:
                intent = new Intent(this, FeedbackActivity.class);
                startActivity(intent);
                break;
            case R.id.cs_use_clause:
                // The provision number selects the agreement text: 0 for the use clause, 1 for the
                // private info clause, 2 for the gps clause.
                showAgreement(0);
                break;
            case R.id.cs_private_info_clause:
                showAgreement(1);
                break;
            case R.id.cs_gps_clause:
                showAgreement(2);
                break;
            case R.id.cs_check_update:
                logDebug("cs_check_update");
                // A new dialog is built on each tap and reads versionName when it is created.
                UpdateDialog uptateDialog = new UpdateDialog(this);
                uptateDialog.show();
            default:
                break;

        }
    }

    /**
     * Opens SignupAgreementDetailActivity with the given number in a "provision" int extra.
     */
    private void showAgreement(int provision) {
        Intent intent = new Intent(this, SignupAgreementDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("provision", provision);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cs);
        setActionBarTitleRes(R.string.setting_help);

        try {
            // Flags of 0 request only the basic package data, which includes versionName.
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            this.versionName = packageInfo.versionName;
        }catch(PackageManager.NameNotFoundException e){

        }

    }

    /**
     * A non-static inner dialog, so it can read the enclosing activity's versionName;
     * CSActivity$UpdateDialog_ViewBinding binds its views.
     */
    public class UpdateDialog extends Dialog {

        @BindView(R.id.uptate_dialog_ok) Button uptateBtn;
        @BindView(R.id.uptate_dialog_text_info2) TextView currentVersion;
        @BindView(R.id.uptate_dialog_text_info1) TextView latestVersion;
        @BindView(R.id.uptate_dialog_info) TextView uptateInfo;

        @OnClick(R.id.uptate_dialog_ok)
        void okBtn(){
            dismiss();
        }

        public UpdateDialog(Context context){
            super(context);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState){
            super.onCreate(savedInstanceState);
            // The title feature must be requested before setContentView, because Android rejects
            // feature requests once content is added.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            // A transparent window background leaves only the layout's own drawing visible.
            getWindow().setBackgroundDrawable( new ColorDrawable(Color.TRANSPARENT));

            setContentView(R.layout.dialog_uptate);
            // Binding must follow setContentView so the bound ids exist in the dialog's view tree.
            ButterKnife.bind(this);
            currentVersion.setText(versionName);

        }
    }

}
