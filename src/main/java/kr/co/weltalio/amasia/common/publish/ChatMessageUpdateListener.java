/*
 * Bridges voice playback events to the chat list: a changed item position is passed to
 * ItemChangedRunnable2 on the UI thread, which redraws that row. Expiry events are ignored.
 */
package kr.co.weltalio.amasia.common.publish;

import kr.co.weltalio.amasia.main.chatlist.chatroom.VoicePlayerManager;
import kr.co.weltalio.amasia.model.MessageModel;

class ChatMessageUpdateListener extends VoicePlayerManager {

    final PublisherChatroomActivity activity;

    ChatMessageUpdateListener( PublisherChatroomActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onVoiceItemChanged(int position) {
        activity.runOnUiThread(new ItemChangedRunnable2(this, position));
    }

    @Override
    public void onVoiceExpired(MessageModel message) {
    }

}
