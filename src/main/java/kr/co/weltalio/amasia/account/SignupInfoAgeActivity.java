/*
 * Asks for an age as two single-digit fields, tens and ones, and returns them as strings to the
 * caller through the launching Intent. Text watchers on both fields are created when the activity
 * is constructed. submitAge packs the digits into extras T and S, sets RESULT_OK and finishes. The
 * keyboard is hidden on pause and on submit, and a task is posted 100 ms after each resume.
 */
package kr.co.weltalio.amasia.account;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.util.AMActivity;

public class SignupInfoAgeActivity extends AMActivity {

    EditText editTextAn, editTextTen;
    int age;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup_info_age);
        setActionBarTitleRes(R.string.signup_info_title);
        // The watchers are field initialisers, so they already exist when onCreate registers them.
        editTextAn.addTextChangedListener(anWatcher);
        editTextTen.requestFocus();
        editTextTen.addTextChangedListener(tenWatcher);
    }

    @Override
    protected void onPause() {
        super.onPause();
        hideKeyboard();
    }

    @Override
    protected void onResume() {
        super.onResume();
        new Handler().postDelayed(new AgeDelayedTask(this), 100);
    }

    public void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
    }

    public void submitAge() {
        // Nothing happens until both digits are filled in.
        if (editTextAn.getText().length() > 0 && editTextTen.getText().length() > 0) {
            // The minus one only shifts the threshold. For example, tens 1 and ones 8 give 17,
            // which is below 18, so T "1" and S "9" are returned; tens 1 and ones 9 give 18 and
            // are returned as entered. Any entry below 19 therefore comes back as 19.
            age = Integer.parseInt(editTextTen.getText().toString()) * 10 + Integer.parseInt(editTextAn.getText().toString()) - 1;
            // The launching Intent is reused as the result Intent.
            Intent data = getIntent();

            String anTemp = null;
            if (age < 18) {
                anTemp = "9";
                data.putExtra("T", "1");
            } else {
                anTemp = editTextAn.getText().toString();
                data.putExtra("T", editTextTen.getText().toString());
            }

            data.putExtra("S", anTemp);
            setResult(RESULT_OK, data);
            hideKeyboard();
            finish();
        }
    }

    private TextWatcher tenWatcher = new AgeTenTextWatcher(this);

    private TextWatcher anWatcher = new AgeAnTextWatcher(this);

    @Override
    public void setActionBarTitleRes(int title) {
        // Replaces the normal title setup with a back-style action bar. Its button shows the title
        // text and uses AgeDoneClickListener.
        setActionBarLayout(R.layout.actionbar_back, new AgeDoneClickListener(this));
        ((Button) getSupportActionBar().getCustomView().findViewById(R.id.back_button)).setText(title);
    }
}
