/*
 * Enables the send button and lights the check icon once the phone field is long enough for the
 * selected country.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.ETCsubs;

import android.text.Editable;
import android.text.TextWatcher;

import kr.co.weltalio.amasia.R;

class PhoneTextWatcher implements TextWatcher {

    final PhoneChangeMaleActivity activity;

    PhoneTextWatcher(PhoneChangeMaleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The comparison is exact and case-sensitive against "KR", and the country code is read
        // again on each keystroke.
        boolean areKorea = activity.countryCode.equals("KR");

        // For "KR" at least ten characters are needed, so nine keep the button disabled and ten
        // enable it. Any other country needs only three. The length comes from phoneEdit, not from
        // s.
        if (areKorea ? (activity.phoneEdit.getText().length() > 9) : (activity.phoneEdit.getText().length() > 2)) {
            activity.sendBtn.setEnabled(true);
            activity.checkImage.setImageResource(R.drawable.icon_check_on);
        } else {
            activity.sendBtn.setEnabled(false);
            activity.checkImage.setImageResource(R.drawable.icon_check);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
