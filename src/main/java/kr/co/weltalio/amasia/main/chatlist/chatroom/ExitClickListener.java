/*
 * Plain, non-debounced click handler that finishes the ChatRoomActivity it was built with, closing
 * the chat room screen.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom;

import android.view.View;

class ExitClickListener implements View.OnClickListener {

    final ChatRoomActivity activity;

    ExitClickListener(ChatRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
