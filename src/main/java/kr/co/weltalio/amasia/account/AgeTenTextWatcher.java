package kr.co.weltalio.amasia.account;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Once the tens digit is typed, the cursor moves on to the units digit.
 */
class AgeTenTextWatcher implements TextWatcher {
    final SignupInfoAgeActivity activity;

    AgeTenTextWatcher(SignupInfoAgeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() > 0) {
            activity.editTextAn.requestFocus();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
