/*
 * On click, removes this channel's room from ChatListManager, then calls updateLastMessage on the
 * activity with "-1" and true.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom;

import android.view.View;

import kr.co.weltalio.amasia.main.chatlist.ChatListManager;

class UserBlockClickListener implements View.OnClickListener {
    final ChatRoomActivity activity;

    UserBlockClickListener(ChatRoomActivity chatRoomActivity) {
        this.activity = chatRoomActivity;
    }
    public void onClick(View view) {
        ChatListManager.getInstance().removeChatRoom(this.activity.channelId);
        this.activity.updateLastMessage("-1", true);
    }
}
