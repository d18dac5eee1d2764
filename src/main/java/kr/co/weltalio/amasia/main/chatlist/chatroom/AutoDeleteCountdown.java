/*
 * Counts down the ChatPhotoImageActivity's remainingSeconds on a background thread, once a second.
 * After each tick it posts an AutoDeleteTextUpdater to the UI thread to show the new value. It
 * finishes the activity when the count reaches zero.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom;

class AutoDeleteCountdown implements Runnable {

    final ChatPhotoImageActivity activity;

    AutoDeleteCountdown(ChatPhotoImageActivity context) {
        activity = context;
    }

    @Override
    public void run() {
        // counts down once per second, then closes the screen
        while (activity.remainingSeconds > 0) {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            activity.remainingSeconds--;
            activity.runOnUiThread(new AutoDeleteTextUpdater(this));
        }

        activity.finish();
    }
}
