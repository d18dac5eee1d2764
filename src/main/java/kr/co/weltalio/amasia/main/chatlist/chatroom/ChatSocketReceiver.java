/*
 * Handles chat socket broadcasts for the open chat room by parsing the intent's "data" extra as
 * JSON and routing on the single key it finds. Join, message and system-message payloads are
 * passed as strings to the activity's messageSender, and a connected notice makes the activity
 * load its initial messages.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

class ChatSocketReceiver extends BroadcastReceiver {

    final ChatRoomActivity activity;

    ChatSocketReceiver(ChatRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts without a data extra are ignored.
        if (!intent.hasExtra("data")) return;

        try {
            JSONObject json = new JSONObject(intent.getStringExtra("data"));
            // Keys are tested in this order, so a payload carrying several keys is handled only by
            // the first match, and one carrying none is dropped.
            if (json.has("CHAT_SOCKET_BROADCASTER_KEY_JOIN")) {
                activity.messageSender.onUserJoined(json.getString("CHAT_SOCKET_BROADCASTER_KEY_JOIN"));
            } else if (json.has("CHAT_SOCKET_BROADCASTER_KEY_MSG")) {
                activity.messageSender.onMessageReceived(json.getString("CHAT_SOCKET_BROADCASTER_KEY_MSG"));
            } else if (json.has("CHAT_SOCKET_BROADCASTER_KEY_SYS_MSG")) {
                activity.messageSender.onChannelMessage(json.getString("CHAT_SOCKET_BROADCASTER_KEY_SYS_MSG"));
            } else if (json.has("CHAT_SOCKET_BROADCASTER_KEY_CONNECTED")){
                activity.loadInitialMessages();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
