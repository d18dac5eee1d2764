/*
 * Converts the seek bar position into the pin amount stored on NewAlbumPinSettingActivity and
 * shows it in the activity's pin text, formatted with the multimsg_pin2 string. The bar has three
 * linear segments starting at 100, 300 and 500, and each result is rounded down to that segment's
 * step.
 */
package kr.co.weltalio.amasia.common.album.my;

import android.widget.SeekBar;

import kr.co.weltalio.amasia.R;

class PinSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    final NewAlbumPinSettingActivity activity;

    PinSeekBarListener(NewAlbumPinSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress maps to pin amounts in steps of 50 below 500 and steps of 100 from 500 up
        int pin;
        if (progress <= 80) {
            // Example: progress 30 gives 1500/20 + 100 = 175, rounded down to 150; progress 80
            // gives exactly 300.
            pin = (progress * 50) / 20 + 100;
            activity.pinValue = pin - pin % 50;

            if (pin % 50 != 0) {
                pin = activity.pinValue;
            }
        }
        else if (progress <= 160) {
            progress -= 80;
            pin = (progress * 50) / 20 + 300;
            activity.pinValue = pin - pin % 50;

            if (pin % 50 != 0) {
                pin = activity.pinValue;
            }
        }
        else {
            progress -= 160;
            // Example: progress 176 becomes 16, giving 1600/16 + 500 = 600; progress 170 becomes
            // 10, giving 562, which rounds down to 500.
            pin = (progress * 100) / 16 + 500;
            activity.pinValue = pin - pin % 100;

            if (pin % 100 != 0) {
                pin = activity.pinValue;
            }
        }

        activity.pinValue = pin;
        // In the upper two segments the logged progress is the offset within the segment, not the
        // raw bar value.
        activity.logDebug(String.valueOf(progress) + "," + activity.pinValue);

        String pinString = String.format(activity.getString(R.string.multimsg_pin2), activity.pinValue);
        activity.pinTextView.setText(pinString);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) { }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) { }

}
