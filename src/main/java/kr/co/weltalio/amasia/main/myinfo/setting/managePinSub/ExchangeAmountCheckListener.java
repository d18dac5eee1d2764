/*
 * Recomputes the displayed exchange figure whenever a bound compound button changes state. It
 * passes the current text of exchangePinEdit to calculateCharge and shows the result in
 * exchangePin, whichever button changed.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.managePinSub;

import android.widget.CompoundButton;

class ExchangeAmountCheckListener implements CompoundButton.OnCheckedChangeListener {
    final ExchangeApplicationActivity activity;

    ExchangeAmountCheckListener(ExchangeApplicationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        activity.exchangePin.setText(activity.calculateCharge(activity.exchangePinEdit.getText().toString()));
    }
}
