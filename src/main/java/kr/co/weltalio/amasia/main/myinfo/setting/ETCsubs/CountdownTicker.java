/*
 * Counts down by one tick per run while time remains: it shows the remaining milliseconds as
 * mm:ss, subtracts the interval and reposts itself on the timer's handler. At zero or below it
 * clears the countdown text and the code field, and it enables the resend button.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.ETCsubs;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

class CountdownTicker implements Runnable {

    final PhoneChangeCheckMaleActivity.CountdownTimer timer;

    CountdownTicker(PhoneChangeCheckMaleActivity.CountdownTimer timer) {
        this.timer = timer;
    }

    @Override
    public void run() {
        // A negative remainder also ends the count. This matters when the total is not a multiple
        // of the interval.
        if (timer.millisInFuture <= 0) {
            timer.activity.chronometerTextView.setText("");
            timer.activity.certEditText.setText("");
            timer.activity.resendBtn.setEnabled(true);
        } else {
            long sec = timer.millisInFuture;
            SimpleDateFormat dateFormat = new SimpleDateFormat("mm:ss");
            // UTC keeps the device's offset out of the format, so 65000 ms shows as "01:05".
            // Minutes wrap at an hour, so 3600000 ms shows as "00:00".
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            String time = dateFormat.format(new Date(sec));

            timer.activity.chronometerTextView.setText(time);
            timer.millisInFuture -= timer.countDownInterval;
            timer.handler.postDelayed(this, timer.countDownInterval);
        }
    }

}
