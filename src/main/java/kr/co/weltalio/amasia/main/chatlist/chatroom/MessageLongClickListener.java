/*
 * Opens a delete confirmation on a long press of a message row, reading the adapter position from
 * the view tag. System messages get no dialog.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom;

import android.view.View;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.model.MessageModel;
import kr.co.weltalio.amasia.util.dialog.BasicDialog;
import kr.co.weltalio.amasia.util.dialog.BasicDialogFactory;

class MessageLongClickListener implements View.OnLongClickListener {

    final ChatRoomActivity activity;

    MessageLongClickListener(ChatRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        int position = (int) v.getTag();
        MessageModel message = activity.messageAdapter.getMessage(position);

        // not on system message
        if (!message.isSystemMessage()) {
            BasicDialog messageDialog = BasicDialogFactory.createTitledOkCancelDialog(
                    activity,
                    activity.getString(R.string.chat_room_delete_msg_dialog_title),
                    activity.getString(R.string.chat_room_delete_msg_dialog_info)
            );

            // The message and position are captured now and used by DeleteMessageListener once the
            // user confirms.
            messageDialog.setRightListener(new DeleteMessageListener(this, message, position));
            messageDialog.show();
            // Returning true consumes the long press. Returning false for system messages below
            // leaves it unconsumed.
            return true;
        }

        return false;
    }
}
