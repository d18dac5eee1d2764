/*
 * Saves the chosen pin amount on click through MyPinSettingActivity.savePin, passing null as its
 * argument.
 */
package kr.co.weltalio.amasia.ui;

import android.view.View;

/**
 * An onclick listener for saving pin amount
 */
class PinSettingClickListener implements View.OnClickListener {
    final MyPinSettingActivity activity;

    PinSettingClickListener(MyPinSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.savePin(null);
    }
}
