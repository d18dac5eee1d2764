/*
 * Screen for checking a verification code sent to a phone number. onCreate reads the number from
 * the "phoneNumber" intent extra, attaches a PhoneCheckTextWatcher to the code field and starts a
 * one-minute countdown. The resend button opens a phone code dialog for that number, and the
 * dialog's right button uses resendClickListener.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.ETCsubs;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.util.AMActivity;
import kr.co.weltalio.amasia.util.dialog.BasicDialog;
import kr.co.weltalio.amasia.util.dialog.BasicDialogFactory;

public class PhoneChangeCheckMaleActivity extends AMActivity {

    EditText certEditText;
    ImageView imageViewCheck;

    Button resendBtn;
    Button checkoutBtn;

    TextView chronometerTextView;
    private String phoneNumber;
    private TextWatcher certTextWatcher = new PhoneCheckTextWatcher(this);

    private View.OnClickListener resendClickListener = new PhoneCheckNoopListener(this);

    /**
     * 1000 * 60 = 60000 ms, which onCreate passes to CountdownTimer together with a 1000 ms
     * interval.
     */
    final long timeoutMillis = 1000*60;

    void clickedOnInfoNext(){

    }

    void clickedResendBtn(){

        // phoneNumber is null if the launching intent had no "phoneNumber" extra.
        BasicDialog errorDialog = BasicDialogFactory.createPhoneCodeDialog(this,  phoneNumber);
        errorDialog.setRightListener(resendClickListener);
        errorDialog.show();
    }


    private CountdownTimer timer;


    /**
     * Holds the duration and the interval; its Handler and ticker are created in start(), not in
     * the constructor.
     */
    class CountdownTimer {
        final PhoneChangeCheckMaleActivity activity = PhoneChangeCheckMaleActivity.this;
        Handler handler;
        private Runnable tickRunnable;

        long millisInFuture;
        long countDownInterval;

        public CountdownTimer(long millisInFuture, long countDownInterval) {
            this.millisInFuture = millisInFuture;
            this.countDownInterval = countDownInterval;
        }

        public void start() {
            // new Handler() binds to the calling thread's Looper, so start() must run on a thread
            // that has one, such as the main thread in onCreate.
            handler = new Handler();
            tickRunnable = new CountdownTicker(this);

            // A zero delay queues the first tick on the handler instead of running it inside
            // start().
            handler.postDelayed(tickRunnable, 0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_change_check);

        setActionBarTitleRes(R.string.etc_change_phone_check_title);

        Intent intent = getIntent();
        phoneNumber = intent.getStringExtra("phoneNumber");

        certEditText.addTextChangedListener(certTextWatcher);

        timer = new CountdownTimer(timeoutMillis, 1000);
        timer.start();
    }


}
