package kr.co.weltalio.amasia.ui;

import android.widget.SeekBar;

/**
 * Seek bar listener for pin amount customization
 */
class PinSeekBarListener2 implements SeekBar.OnSeekBarChangeListener {
    final MyPinSettingActivity activity;

    PinSeekBarListener2(MyPinSettingActivity activity) {
        this.activity = activity;
    }

    // Snap the progress to steps of 10, offset by 30
    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        // Worked example: progress 47 becomes 40, plus 30 gives 70; progress 0 gives 30.
        activity.pin = (i - (i % 10));
        activity.pin += 30;
        activity.logDebug(String.valueOf(i) + "," + activity.pin);
        activity.updatePinText();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
