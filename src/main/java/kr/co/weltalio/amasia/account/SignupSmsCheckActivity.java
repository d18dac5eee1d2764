/*
 * Takes the SMS certification code the user received and verifies it, with a three-minute
 * countdown. onCreate disables resend, reads the mode flag and phone number from the intent,
 * attaches the code watcher and starts a CountdownTimer whose ticks are run by SmsTimerTask on a
 * Handler. The checkout button copies the typed code into the shared UserSession signupUser and
 * calls the verify endpoint; the resend button asks for confirmation first. resendCertcode and
 * sendPhoneChange are the network entry points, each passing its result to its own callback class.
 */
package kr.co.weltalio.amasia.account;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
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
import kr.co.weltalio.amasia.network.JsonParams;
import kr.co.weltalio.amasia.network.RetrofitService;
import kr.co.weltalio.amasia.util.AMActivity;
import kr.co.weltalio.amasia.util.dialog.BasicDialog;
import kr.co.weltalio.amasia.util.dialog.BasicDialogFactory;

public class SignupSmsCheckActivity extends AMActivity {

    @Nullable
    @BindView(R.id.certcode_edittext)
    EditText certEditText;
    @BindView(R.id.sms_check_resend_btn)
    Button resendBtn;
    @BindView(R.id.sms_check_checkout_btn)
    Button checkoutBtn;
    @Nullable
    @BindView(R.id.sms_check_chronometer_text)
    TextView chronometerTextView;
    @Nullable
    @BindView(R.id.sms_check_code_count)
    ImageView imageViewCheck;

    /**
     * 180000 ms is three minutes; ticks are one second apart.
     */
    final long timeoutMillis = 180000;
    CountdownTimer timer;
    /**
     * Taken from the intent; false unless the previous screen was in phone-change mode.
     */
    boolean isFromPhoneChange = false;
    private String phoneNumber;

    /**
     * Reuses signupUser exactly as the previous screen left it, so the same number and country are
     * requested again.
     */
    final void resendCertcode() {
        RetrofitService.getApiWithActivity(this)
                .accountRequestCertcode(UserSession.getInstance().signupUser)
                .enqueue(new SignupSmsResendResponseCallback(this, this));
    }

    /**
     * Sends the new number from signupUser and the old one built from the logged-in user. The old
     * value is the country code and phone joined with no separator, e.g. "+1" and "5550100" give
     * "+15550100". The callback gets the new phone and country code.
     */
    final void sendPhoneChange() {
        String phone = UserSession.getInstance().signupUser.phone;
        String countryCode = UserSession.getInstance().signupUser.countryCode;
        String oldPhone = UserSession.getInstance().user.getCountryCode() + UserSession.getInstance().user.getPhone();

        JsonParams params = new JsonParams();
        params.put("phone", phone);
        params.put("countryCode", countryCode);
        params.put("oldPhone", oldPhone);

        RetrofitService.getApiWithActivity(this)
                .updateFemalePhone(UserSession.getInstance().getToken(), UserSession.getInstance().user.getUserId(), params.toRequestBody())
                .enqueue(new ChangePhoneResponseCallback(this, this, phone, countryCode));
    }

    /**
     * Writes the typed code and access into signupUser before the asynchronous verify call; the
     * result goes to SignupSmsCheckResponseCallback.
     */
    @OnClick(R.id.sms_check_checkout_btn)
    void clickedOnInfoNext() {
        UserSession.getInstance().signupUser.certcode = certEditText.getText().toString();
        UserSession.getInstance().signupUser.access = UserSession.getInstance().pendingNickname;

        RetrofitService.getApiWithActivity(this)
                .accountVerifyCertcode(UserSession.getInstance().signupUser)
                .enqueue(new SignupSmsCheckResponseCallback(this, this));
    }

    @OnClick(R.id.sms_check_resend_btn)
    void clickedResendBtn() {
        // The dialog shows the number received in the intent; confirming runs resendClickListener.
        BasicDialog dialog = BasicDialogFactory.createPhoneCodeDialog(this, phoneNumber);
        dialog.setRightListener(resendClickListener);
        dialog.show();
    }

    private TextWatcher certTextWatcher = new SignupSmsCodeTextWatcher(this);

    private View.OnClickListener resendClickListener = new SignupSmsCheckConfirmClick(this);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup_sms_check);

        // Resend starts disabled as soon as the layout is in place.
        resendBtn.setEnabled(false);

        setActionBarTitleRes( R.string.profile_SMS_check_title );

        isFromPhoneChange = getIntent().getBooleanExtra("isFromPhoneChange", false);
        phoneNumber = getIntent().getStringExtra("phoneNumber");
        certEditText.addTextChangedListener(certTextWatcher);
        // Created anew on each onCreate with the three-minute total and one-second step.
        timer = new CountdownTimer(timeoutMillis, 1000);
        timer.start();
    }

    /**
     * Holds only the total, the interval and the Handler; the per-tick work is in SmsTimerTask,
     * which gets both the activity and this timer.
     */
    class CountdownTimer {

        Handler handler;
        long totalMillis;
        long intervalMillis;

        public CountdownTimer(long millisInFuture, long countDownInterval) {
            this.totalMillis = millisInFuture;
            this.intervalMillis = countDownInterval;
        }

        private Runnable tickRunnable;

        public void start() {
            // The Handler binds to the calling thread's looper, so when started from onCreate the
            // ticks run on the UI thread.
            handler = new Handler();
            tickRunnable = new SmsTimerTask(SignupSmsCheckActivity.this, this);
            // A zero delay queues the first tick for the next pass of the message loop instead of
            // running it inline.
            handler.postDelayed(tickRunnable, 0);
        }

    }
}
