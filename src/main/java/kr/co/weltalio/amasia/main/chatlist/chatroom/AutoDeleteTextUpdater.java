/*
 * Runs on the UI thread after being posted by AutoDeleteCountdown, and writes the activity's
 * current remainingSeconds into its auto-delete TextView as plain digits.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom;

class AutoDeleteTextUpdater implements Runnable {

    final AutoDeleteCountdown task;

    AutoDeleteTextUpdater(AutoDeleteCountdown task) {
        this.task = task;
    }

    @Override
    public void run() {
        ChatPhotoImageActivity activity = task.activity;
        activity.autoDeleteTextView.setText(String.valueOf(activity.remainingSeconds));
    }
}
