package kr.co.weltalio.amasia.main.chatlist.chatroom;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import k.b.b_2;
import k.b.d_2;

class ChatSocketReceiver extends BroadcastReceiver {

    final ChatRoomActivity activity;

    ChatSocketReceiver(ChatRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A broadcast without a "data" extra is ignored.
        if (!intent.hasExtra("data")) return;

        try {
            d_2 json = new d_2(intent.getStringExtra("data"));
            // The checks run in this order and at most one branch runs per broadcast. A payload
            // matching several keys is handled only by the first.
            if (json.i("CHAT_SOCKET_BROADCASTER_KEY_JOIN")) {
                activity.messageSender.handleJoin(json.h("CHAT_SOCKET_BROADCASTER_KEY_JOIN"));
            } else if (json.i("CHAT_SOCKET_BROADCASTER_KEY_MSG")) {
                activity.messageSender.handleMessage(json.h("CHAT_SOCKET_BROADCASTER_KEY_MSG"));
            } else if (json.i("CHAT_SOCKET_BROADCASTER_KEY_SYS_MSG")) {
                activity.messageSender.handleSystemMessage(json.h("CHAT_SOCKET_BROADCASTER_KEY_SYS_MSG"));
            } else if (json.i("CHAT_SOCKET_BROADCASTER_KEY_CONNECTED")){
                activity.loadInitialMessages();
            }
        } catch (b_2 e) {
            e.printStackTrace();
        }
    }
}
