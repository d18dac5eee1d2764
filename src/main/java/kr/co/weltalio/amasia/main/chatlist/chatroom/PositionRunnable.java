/*
 * Refreshes the voice item at one adapter position through the handler's activity. The position is
 * fixed when the runnable is built, so later changes to a variable do not affect it.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom;

class PositionRunnable implements Runnable {
    final ChatRoomMessageHandler handler;
    final int position;

    PositionRunnable(ChatRoomMessageHandler chatRoomMessageHandler, int i) {
        this.handler = chatRoomMessageHandler;
        this.position = i;
    }

    @Override
    public void run() {
        this.handler.activity.messageAdapter.notifyVoiceChanged(this.position);
    }
}
