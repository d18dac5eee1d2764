/*
 * Collects the phone number that an SMS certification code will be sent to, either during signup
 * or when a logged-in user changes phone (the "isFromPhoneChange" extra picks the mode). onCreate
 * fills the number and country from the logged-in user or the device locale, shows the matching
 * country name and dial code, and copies the dial-code text into the shared UserSession
 * signupUser. Every edit of the number re-runs updateSendButton, which enables sending only when
 * the length fits the country. The send button opens a confirmation dialog whose confirm button
 * goes to SignupSmsNextClick; requestCertcode posts signupUser to the server, and openCheckScreen
 * moves on to SignupSmsCheckActivity with the typed number and mode.
 */
package kr.co.weltalio.amasia.account;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.session.UserSession;

import butterknife.BindView;
import butterknife.OnClick;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.network.RetrofitService;
import kr.co.weltalio.amasia.util.AMActivity;
import kr.co.weltalio.amasia.util.Country;
import kr.co.weltalio.amasia.util.Gender;
import kr.co.weltalio.amasia.util.dialog.BasicDialog;
import kr.co.weltalio.amasia.util.dialog.BasicDialogFactory;

public class SignupSmsActivity extends AMActivity {

    @BindView(R.id.sms_country_text) TextView countryNameText;
    @Nullable
    @BindView(R.id.sms_country_number) TextView countryNumberText;
    @Nullable
    @BindView(R.id.sms_phone_editText) EditText phoneEditText;
    @Nullable
    @BindView(R.id.sms_country_check_image) ImageView imageViewCheck;
    @BindView(R.id.send_code_btn) Button sendBtn;
    @Nullable
    @BindView(R.id.profile_SMS_event_image) ImageView eventImage;
    @Nullable
    @BindView(R.id.profile_SMS_event_title) TextView eventTitle;
    @Nullable
    @BindView(R.id.profile_SMS_info7) TextView textInfo7;
    @Nullable
    @BindView(R.id.profile_SMS_info5) TextView textInfo5;

    /**
     * Read once in onCreate; false means the signup flow. It decides which views are prefilled or
     * hidden, is copied into signupUser, and is forwarded to the check screen.
     */
    private boolean fromPhoneChange = false;
    /**
     * Two-letter country code matched against Country.getCode() and tested for "KR" in
     * updateSendButton; when null it is handled like any non-KR country.
     */
    String countryCode;

    /**
     * The chosen country comes back through countryDialogListener, not through a return value.
     */
    @OnClick(R.id.sms_country_text)
    void clickedCountryText() {
        CountryDialog countryDialog = new CountryDialog(this, countryDialogListener);
        countryDialog.show();
    }

    /**
     * Built at field initialisation with a reference to this activity, so each activity instance
     * has its own listener.
     */
    private CountryDialog.CountrySelectListener countryDialogListener = new SignupSmsCountrySelectListener(this);

    @OnClick(R.id.send_code_btn)
    void clickedSendCodeBtn() {
        // The dialog shows the number exactly as typed; only its right button leads on, through
        // sendClickListener.
        BasicDialog dialog = BasicDialogFactory.createPhoneCodeDialog(this, String.valueOf(phoneEditText.getText()));
        dialog.setRightListener(sendClickListener);
        dialog.show();
    }

    private View.OnClickListener sendClickListener = new SignupSmsNextClick(this);

    /**
     * Hands the typed number and the mode to the check screen. In the phone-change mode this
     * screen is finished so Back skips it; in signup it stays on the back stack for corrections.
     */
    final void openCheckScreen() {
        Intent intent = new Intent(this, SignupSmsCheckActivity.class);
        intent.putExtra("phoneNumber", phoneEditText.getText().toString());
        intent.putExtra("isFromPhoneChange", fromPhoneChange);
        startActivity(intent);

        if (fromPhoneChange)
            finish();
    }

    /**
     * signupUser must already hold the phone and country data; this only adds access and the mode
     * flag before the asynchronous call, whose result goes to SignupSmsSendResponseCallback.
     */
    final void requestCertcode() {

        UserSession.getInstance().signupUser.access = UserSession.getInstance().pendingNickname;
        UserSession.getInstance().signupUser.isFromPhoneChange = fromPhoneChange;
        RetrofitService.getApiWithActivity(this)
                .accountRequestCertcode(UserSession.getInstance().signupUser)
                .enqueue(new SignupSmsSendResponseCallback(this, this));
    }
    /**
     * Korea needs more than 9 characters, any other or a null country more than 2. Example:
     * "0101234567" (10) with KR enables; "12" with any country disables. The check icon is
     * switched together with the button.
     */
    public void updateSendButton() {

        if ((countryCode!=null && countryCode.equals("KR")
                && phoneEditText.getText().length() > 9 ) || (
                !(countryCode!=null && countryCode.equals("KR"))
                        && phoneEditText.getText().length() > 2 )
                )
        {
            sendBtn.setEnabled(true);
            imageViewCheck.setImageResource(R.drawable.icon_check_on);
        }
        else {
            sendBtn.setEnabled(false);
            imageViewCheck.setImageResource(R.drawable.icon_check);
        }
    }
    /**
     * Only onTextChanged reacts, so the button state follows each edit as it happens.
     */
    private TextWatcher phoneTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int before, int after) {}

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            updateSendButton();
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup_sms);

        setActionBarTitleRes( R.string.profile_SMS_title );

        fromPhoneChange = getIntent().getBooleanExtra("isFromPhoneChange", false);

        // Phone change: prefill the user's current number and country and hide the promotion
        // image, title and the seventh info line.
        if (fromPhoneChange) {

            phoneEditText.setText(UserSession.getInstance().user.getPhone());
            eventImage.setVisibility(View.GONE);
            eventTitle.setVisibility(View.GONE);
            textInfo7.setVisibility(View.GONE);
            countryCode = UserSession.getInstance().user.getCountry();

            // Only the fifth info line has male wording here, since the seventh is hidden in this
            // mode.
            if( UserSession.getInstance().user.getGender() == Gender.MALE )
                textInfo5.setText( getString(R.string.profile_SMS_info5_m) );
        } else {
            // Signup: the country comes from the device locale, e.g. "KR" for a Korean region.
            countryCode = getResources().getConfiguration().locale.getCountry();

            // The null check comes first, so a gender not yet chosen keeps the default texts.
            if (UserSession.getInstance().signupUser.gender != null
                    && UserSession.getInstance().signupUser.gender.equals("M")) {
                textInfo5.setText(getString(R.string.profile_SMS_info5_m));
                textInfo7.setText(getString(R.string.profile_SMS_info7_m));
            }
        }

        // The prefilled number was set before the watcher is attached, so this explicit call sets
        // the initial button state.
        updateSendButton();
        logDebug( countryCode );

        // Linear scan over all countries; on a match the name and "+" followed by the dial code
        // are shown, and with no match both views keep their layout texts.
        if ( countryCode != null ) {
            for( Country c : Country.getAllWithDialCode() )
                if( c.getCode().equals( countryCode ) ) {
                    countryNameText.setText(c.getName());
                    countryNumberText.setText("+" + c.getDialCode());
                }
        }

        phoneEditText.addTextChangedListener( phoneTextWatcher );

        // Stores the shown dial-code text, including its "+", as signupUser.countryCode for later
        // requests.
        if (countryNumberText.getText().toString() != null)
            UserSession.getInstance().signupUser.countryCode = countryNumberText.getText().toString();
    }
}
