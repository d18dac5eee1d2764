/*
 * Watches the age screen's units-digit field and calls submitAge whenever a change leaves the
 * field non-empty.
 */
package kr.co.weltalio.amasia.account;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Once the units digit is typed, the age is returned.
 */
class AgeAnTextWatcher implements TextWatcher {
    final SignupInfoAgeActivity activity;

    AgeAnTextWatcher(SignupInfoAgeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // An edit that empties the field does nothing; replacing the digit submits again.
        if (s.length() > 0) {
            activity.submitAge();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
