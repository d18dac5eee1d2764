/*
 * Recognises the echo of this session's own message among incoming socket messages by comparing
 * its sentTime with the session's.
 */
package kr.co.weltalio.amasia.util;

import io.socket.emitter.Emitter;

import org.json.JSONObject;

import kr.co.weltalio.amasia.model.MessageModel;

class MessageSentListener implements Emitter.Listener {

    final ChatSession owner;

    MessageSentListener(ChatSession owner){
        this.owner = owner;
    }

    @Override
    public void call(Object... args) {
        JSONObject jsonObject = (JSONObject) args[0];
        MessageModel model = new MessageModel(jsonObject);

        // Messages with any other sentTime are ignored and listening continues; on a match, the
        // listeners are removed before the callback runs.
        if (model.getSentTime() == owner.sentTime) {
            owner.unregisterListeners();
            owner.callback.onMessage(model);
        }
    }
}
