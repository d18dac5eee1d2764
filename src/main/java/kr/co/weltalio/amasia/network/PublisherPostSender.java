/*
 * Emits a publisher_post event with userId, message and type over the chat socket.
 */
package kr.co.weltalio.amasia.network;

import io.socket.client.Socket;

public class PublisherPostSender
{
    public void sendPublisherPost(String msg, String type, String userId) {
        Socket socket = ChatSocketManager.getExistingInstance().getSocket();
        org.json.JSONObject json = new org.json.JSONObject();

        try {
            json.put("userId", userId);
            json.put("message", msg);
            json.put("type", type);
            // The emit sits inside the try, so it is skipped if any put throws.
            socket.emit("publisher_post", json);
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
    }
}
