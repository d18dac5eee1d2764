/*
 * Connects the activity to the chat session's message listener interface; a message delivered here
 * triggers no action on this screen.
 */
package kr.co.weltalio.amasia.common.album.open;

import kr.co.weltalio.amasia.model.MessageModel;
import kr.co.weltalio.amasia.util.ChatSession;

class MessageCallbackAdapter implements ChatSession.ChatMessageListener {
    final OpenAlbumActivity activity;

    MessageCallbackAdapter(OpenAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessage(MessageModel message) {

    }
}
