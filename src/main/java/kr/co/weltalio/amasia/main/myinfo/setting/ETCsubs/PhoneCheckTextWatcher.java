/*
 * Enables the verification button and lights the check icon once enough code characters are typed.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.ETCsubs;

import android.text.Editable;
import android.text.TextWatcher;

import kr.co.weltalio.amasia.R;

class PhoneCheckTextWatcher implements TextWatcher {

    final PhoneChangeCheckMaleActivity activity;

    PhoneCheckTextWatcher(PhoneChangeCheckMaleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // At least five characters are needed: "1234" keeps the button disabled with the plain
        // icon, while "12345" enables it with the "on" icon.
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
