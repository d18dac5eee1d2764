package kr.co.weltalio.amasia.account;

import java.util.Locale;

/**
 * One tick of the SMS code countdown: shows the time left as mm:ss and queues the next tick. When
 * the time is up, resending becomes possible.
 */
class SmsTimerTask implements Runnable {
    final SignupSmsCheckActivity activity;
    final SignupSmsCheckActivity.CountdownTimer timer;

    SmsTimerTask(SignupSmsCheckActivity activity, SignupSmsCheckActivity.CountdownTimer timer) {
        this.activity = activity;
        this.timer = timer;
    }

    @Override
    public void run() {
        long seconds = Math.max(timer.totalMillis, 0) / 1000;
        activity.chronometerTextView.setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));

        if (timer.totalMillis <= 0) {
            activity.resendBtn.setEnabled(true);
            return;
        }
        timer.totalMillis -= timer.intervalMillis;
        timer.handler.postDelayed(this, timer.intervalMillis);
    }
}
