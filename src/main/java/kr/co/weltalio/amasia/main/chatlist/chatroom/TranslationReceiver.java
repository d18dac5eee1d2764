/*
 * Applies a translated message text to the open chat. It parses the intent's "data" extra as JSON
 * and requires a CHAT_SOCKET_BROADCASTER_KEY entry. When channelId equals the activity's own
 * channel, it passes messageId and translatedText to the message adapter.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

class TranslationReceiver extends BroadcastReceiver {

    final ChatRoomActivity activity;

    TranslationReceiver(ChatRoomActivity context) {
        activity = context;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!intent.hasExtra("data")) return;

        JSONObject json;
        String messageId, channelId, text;
        try {
            json = new JSONObject(intent.getStringExtra("data"));

            if (!json.has("CHAT_SOCKET_BROADCASTER_KEY"))
                return;

            // getString throws JSONException when any of the three fields is missing, so a partial
            // payload is logged and nothing is updated.
            messageId = json.getString("messageId");
            channelId = json.getString("channelId");
            text = json.getString("translatedText");

            if (activity.channelId.equals(channelId)) {
                this.activity.messageAdapter.updateTranslatedText(messageId, text);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
