package kr.co.weltalio.amasia.network;

import c.d.a.g.a.G;

public class PublisherPostSender
{
    /**
     * Emits "publisher_post" with userId, message and type; if building the JSON throws, the event
     * is never sent.
     */
    public void sendPublisherPost(String msg, String type, String userId) {
        G socket = ChatSocketManager.getExistingInstance().getSocket();
        k.b.d_2 json = new k.b.d_2();

        try {
            json.a("userId", userId);
            json.a("message", msg);
            json.a("type", type);
            socket.a("publisher_post", json);
        } catch (k.b.b_2 e) {
            e.printStackTrace();
        }
    }
}
