/*
 * Connects the emoticon dialog to sending: each emoticon picked in EmoticonDialog goes straight to
 * the activity's messageSender.sendEmoticon.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom;

import kr.co.weltalio.amasia.model.Emoticon;
import kr.co.weltalio.amasia.ui.EmoticonDialog;

class EmoticonSelectListener implements EmoticonDialog.OnEmoticonSelectedListener {
    final ChatRoomActivity activity;

    EmoticonSelectListener(ChatRoomActivity chatRoomActivity) {
        this.activity = chatRoomActivity;
    }
    public void onEmoticonSelected(Emoticon emoticon) {
        this.activity.messageSender.sendEmoticon(emoticon);
    }
}
