/*
 * Adapts VoicePlayerManager callbacks to ChatRoomActivity. A changed voice item position is posted
 * to the UI thread as a PositionRunnable. An expired voice message is passed to expireMessage on
 * the calling thread.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom;

import kr.co.weltalio.amasia.model.MessageModel;

class ChatRoomMessageHandler extends VoicePlayerManager {

    final ChatRoomActivity activity;

    ChatRoomMessageHandler(ChatRoomActivity context) {
        activity = context;
    }

    @Override
    public void onVoiceItemChanged(final int position) {
        activity.runOnUiThread(new PositionRunnable(this, position));
    }

    @Override
    public void onVoiceExpired(MessageModel m) {
        activity.expireMessage(m);
    }
}
