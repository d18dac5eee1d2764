/*
 * Confirm button of the long-press delete dialog. It passes the message id and the adapter
 * position captured when the dialog opened to the activity's deleteMessage.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom;

import android.view.View;

import kr.co.weltalio.amasia.model.MessageModel;

class DeleteMessageListener implements View.OnClickListener {

    final MessageLongClickListener parent;
    final MessageModel model;
    final int position;

    DeleteMessageListener(MessageLongClickListener parent, MessageModel model, int position) {
        this.parent = parent;
        this.model = model;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // delete message
        parent.activity.deleteMessage(model.getId(), position);
    }
}
