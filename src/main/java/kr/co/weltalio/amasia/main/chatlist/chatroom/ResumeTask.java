/*
 * Runs sendPendingMessages only when the activity's hasSelectedImages flag is set, and clears the
 * flag first so a later run does nothing.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom;

class ResumeTask implements Runnable {
    final ChatMessageSender presenter;

    ResumeTask(ChatMessageSender presenter) {
        this.presenter = presenter;
    }
    public void run() {
        if (this.presenter.activity.hasSelectedImages) {
            this.presenter.activity.hasSelectedImages = false;
            this.presenter.sendPendingMessages();
        }
    }
}
