/*
 * Handles a publisher's new post. It stores the message, type and creation time as that
 * publisher's last message on the subscription, moves the publisher's room to the top of the chat
 * list, logs the event and sends a local broadcast. Any exception, such as a missing key, stops
 * the remaining steps and is only logged.
 */
package kr.co.weltalio.amasia.network;

import io.socket.emitter.Emitter;

import org.json.JSONObject;

import kr.co.weltalio.amasia.common.publish.SubscribeManager;
import kr.co.weltalio.amasia.main.chatlist.ChatListManager;

class PublisherPostListener implements Emitter.Listener {

    final ChatSocketManager manager;

    PublisherPostListener(ChatSocketManager manager) {
        this.manager = manager;
    }

    @Override
    public void call(Object... args) {
        JSONObject json = (JSONObject) args[0];
        try {
            String userId = json.getString("userId");
            String status = json.getString("message");
            String type = json.getString("type");
            String createdTime = json.getString("createdTime");
            SubscribeManager.getInstance().getSubscribe(userId).getPublisher().setLastMsg(status, type, createdTime);
            ChatListManager.getInstance().moveRoomToTop(userId);
            manager.logDebug(json.toString());
            manager.broadcastEvent(null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
