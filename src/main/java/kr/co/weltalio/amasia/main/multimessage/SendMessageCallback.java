/*
 * Links ChatSession to the edit screen. Each message reported back for the current recipient moves
 * the send loop on to the next user of the shared list.
 */
package kr.co.weltalio.amasia.main.multimessage;

import java.util.List;

import kr.co.weltalio.amasia.model.MessageModel;
import kr.co.weltalio.amasia.util.ChatSession;

class SendMessageCallback implements ChatSession.ChatMessageListener {

    final MultiMessageEditActivity activity;
    final List users;

    SendMessageCallback(MultiMessageEditActivity activity, List users) {
        this.activity = activity;
        this.users = users;
    }

    @Override
    public void onMessage(MessageModel msg) {
        activity.sendNext(users);
    }

}
