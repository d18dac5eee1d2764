/*
 * Calls ChatRoomActivity.deleteAll on every click, whichever view was clicked.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom;

import android.view.View;

class DeleteAllClickListener2 implements View.OnClickListener {
    final ChatRoomActivity activity;

    DeleteAllClickListener2(ChatRoomActivity chatRoomActivity) {
        this.activity = chatRoomActivity;
    }

    public void onClick(View p) {
        this.activity.deleteAll();
    }
}
