/*
 * Closes the chat room activity on click. It serves as the network error dialog's button.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom;

import android.view.View;

class FinishClickListener implements View.OnClickListener {

    final ChatMessageSender chatSender;

    FinishClickListener(ChatMessageSender chatSender) {
        this.chatSender = chatSender;
    }

    @Override
    public void onClick(View v) {
        chatSender.activity.finish();
    }
}
