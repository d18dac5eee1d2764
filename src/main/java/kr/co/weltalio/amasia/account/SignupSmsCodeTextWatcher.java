/*
 * Watches the SMS code input and, on each change, enables the checkout button and sets the
 * on-check icon only while the text is longer than four characters. The before and after hooks do
 * nothing.
 */
package kr.co.weltalio.amasia.account;

import android.text.Editable;
import android.text.TextWatcher;

import kr.co.weltalio.amasia.R;

class SignupSmsCodeTextWatcher implements TextWatcher {
    final SignupSmsCheckActivity activity;

    SignupSmsCodeTextWatcher(SignupSmsCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // At least five characters are needed. For example, "1234" keeps the button disabled with
        // icon_check, while "12345" enables it.
        if (s.toString().length() > 4) {
            activity.checkoutBtn.setEnabled(true);
            activity.imageViewCheck.setImageResource(R.drawable.icon_check_on);
        } else {
            activity.checkoutBtn.setEnabled(false);
            activity.imageViewCheck.setImageResource(R.drawable.icon_check);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
