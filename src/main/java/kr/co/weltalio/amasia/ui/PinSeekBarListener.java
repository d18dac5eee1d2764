/*
 * Turns the seek bar position into the activity's pin value in steps of ten and refreshes the pin
 * text after each change, whether the change came from the user or from code.
 */
package kr.co.weltalio.amasia.ui;

import android.widget.SeekBar;

class PinSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    final ChatPinSettingActivity activity;

    PinSeekBarListener(ChatPinSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // round down to a multiple of 10, then step up by 10
        activity.pin = progress - (progress % 10);
        // Worked example: progress 37 gives 30 and then 40, progress 0 gives 10, and progress 40
        // gives 50.
        activity.pin += 10;
        activity.logDebug(String.valueOf(progress) + "," + activity.pin);
        activity.updatePinText();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

}
