/*
 * After each edit, passes the field's full text to the activity's calculateCharge and writes the
 * result into exchangePin. The text goes in unparsed, even when empty, so reading it as a number
 * is left to calculateCharge.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.managePinSub;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Recomputes the charge preview from the pin field on every edit.
 */
class ExchangePinTextWatcher implements TextWatcher {
    final ExchangeApplicationActivity activity;

    ExchangePinTextWatcher(ExchangeApplicationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.exchangePin.setText(activity.calculateCharge(s.toString()));
    }
}
