package kr.co.weltalio.amasia.main.chatlist.chatroom;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import k.b.b_2;
import k.b.d_2;

class TranslationReceiver extends BroadcastReceiver {

    final ChatRoomActivity activity;

    TranslationReceiver(ChatRoomActivity context) {
        activity = context;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A broadcast without a "data" extra is ignored.
        if (!intent.hasExtra("data")) return;

        d_2 json;
        String messageId, channelId, text;
        try {
            json = new d_2(intent.getStringExtra("data"));

            if (!json.i("CHAT_SOCKET_BROADCASTER_KEY"))
                return;

            messageId = json.h("messageId");
            channelId = json.h("channelId");
            text = json.h("translatedText");

            // Only translations for the room this activity shows update the adapter. Those for
            // other channels are dropped.
            if (activity.channelId.equals(channelId)) {
                this.activity.messageAdapter.setTranslatedText(messageId, text);
            }
        } catch (b_2 e) {
            e.printStackTrace();
        }
    }
}
