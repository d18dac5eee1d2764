/*
 * Runnable that calls markAllRead on the chat room's message adapter, reached through the
 * presenter's activity.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom;

class MarkAllReadTask implements Runnable {
    final ChatMessageSender presenter;

    MarkAllReadTask(ChatMessageSender presenter) {
        this.presenter = presenter;
    }
    public void run() {
        this.presenter.activity.messageAdapter.markAllRead();
    }
}
