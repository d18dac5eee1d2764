/*
 * Runs the delayed step of a category selection, hiding the chat screen's category panel through
 * the listener's activity.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.CSsubs.feedback;

class SelectionDelayRunnable implements Runnable {
    final ChatSelectionListener owner;

    SelectionDelayRunnable(ChatSelectionListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.hideCategory();
    }
}
