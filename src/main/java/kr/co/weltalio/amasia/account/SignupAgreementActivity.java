/*
 * Runs the signup consent screen: six consent checkboxes, one "check all" button, a next button
 * and five buttons that open the text of each provision. Views and click handlers are assigned by
 * SignupAgreementActivity_ViewBinding, and onCreate dereferences the checkbox fields right after
 * setContentView, so they must be bound by then. Both the check-all and next paths write marketing
 * consent and the current date into the UserSession singleton before moving on. They then either
 * send a device-id check through Retrofit, whose response goes to SignupAgreementResponseCallback,
 * or open SignupInfoActivity.
 */
package kr.co.weltalio.amasia.account;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ScrollView;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.session.UserSession;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.network.JsonParams;
import kr.co.weltalio.amasia.network.RetrofitService;
import kr.co.weltalio.amasia.util.AMActivity;
import kr.co.weltalio.amasia.util.IconButton;
import kr.co.weltalio.amasia.util.dialog.BasicDialog;
import kr.co.weltalio.amasia.util.dialog.BasicDialogFactory;

public class SignupAgreementActivity extends AMActivity {

    CheckBox checkAge;

    CheckBox checkAmasia;

    CheckBox checkPrivate;

    CheckBox checkLocal;

    CheckBox checkIntelligence;

    CheckBox checkMarketing;

    Button nextButton;

    ScrollView scrollView;

    IconButton checkAllBtn;

    /**
     * A single listener instance, built with this activity, is shared by every checkbox that
     * onCreate registers.
     */
    private View.OnClickListener clickListener = new SignupAgreementCheckAllUpdater(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup_agreement);
        setActionBarTitleRes(R.string.signup_agreement_title);

        checkAge.setOnClickListener(clickListener);
        checkAmasia.setOnClickListener(clickListener);
        checkPrivate.setOnClickListener(clickListener);
        checkLocal.setOnClickListener(clickListener);
        checkMarketing.setOnClickListener(clickListener);

    }

    /**
     * Ticks all six boxes and enables the next button. It then continues the flow straight away,
     * without waiting for a separate next click.
     */
    void onClickCheckAll() {
        checkAge.setChecked(true);
        checkAmasia.setChecked(true);
        checkPrivate.setChecked(true);
        checkLocal.setChecked(true);
        checkIntelligence.setChecked(true);
        checkMarketing.setChecked(true);
        nextButton.setEnabled(true);
        checkAllBtn.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.drawable.agreement_chek_btn_bg), null);

        // All boxes were just checked, so this always stores true here.
        UserSession.getInstance().notificationsEnabled = checkMarketing.isChecked();

        // Formats today as a ten-character year-month-day string in the device's default time
        // zone. The next-button path stores the same format.
        String agreementDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        UserSession.getInstance().agreementDate = agreementDate;

        // With autoLogin set, the device-id check is sent at once; otherwise the user is sent on
        // to enter signup details.
        if (UserSession.getInstance().autoLogin) {
            requestSignup();
        } else {
            openSignupInfo();
        }

    }

    /**
     * The indices 0 to 4 passed by these handlers match the cases of the switch in
     * SignupAgreementDetailActivity.
     */
    void onClickAmasia() {
        openProvisionDetail(0);
    }

    void onClickPrivate() {
        openProvisionDetail(1);
    }

    void onClickLocal() {
        openProvisionDetail(2);
    }

    void onClickIntelligence() {
        openProvisionDetail(3);
    }

    void onClickMarketing() {
        openProvisionDetail(4);
    }

    /**
     * Unlike the check-all path, this stores the marketing box's actual state, so an unticked box
     * records false.
     */
    void onClickNextBtn() {
        UserSession.getInstance().notificationsEnabled = checkMarketing.isChecked();

        String agreementDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        UserSession.getInstance().agreementDate = agreementDate;
        requestSignup();
    }

    /**
     * The index travels under the "provision" key, which the detail activity reads back with a
     * default of 0.
     */
    private void openProvisionDetail(int type) {
        Intent intent = new Intent(this, SignupAgreementDetailActivity.class);
        Bundle extras = new Bundle();
        extras.putInt("provision", type);
        intent.putExtras(extras);
        startActivity(intent);
    }

    /**
     * The dialog cannot be dismissed with back or an outside touch, so the user can only leave it
     * through its right button.
     */
    final void showDialog(String message) {
        BasicDialog dialog = BasicDialogFactory.createMessageDialog(this, message);
        dialog.setRightListener(new SignupAgreementCloseClick(this));
        dialog.setCancelable(false);
        dialog.show();
    }

    final void openSignupInfo() {
        startActivity(new Intent(getBaseContext(), SignupInfoActivity.class));
    }

    /**
     * Sends a JSON body with a single deviceId entry taken from the session. The call is enqueued,
     * so this method returns before any response arrives.
     */
    private void requestSignup() {
        JsonParams jsonParams = new JsonParams();
        jsonParams.put("deviceId", UserSession.getInstance().pendingEmail);

        RetrofitService.getApiWithActivity(this)
                .accountCheckDeviceId(jsonParams.toRequestBody())
                .enqueue(new SignupAgreementResponseCallback(this, this));
    }
}
