package kr.co.weltalio.amasia.network;

import c.d.a.b.a_2;

import k.b.d_2;

import kr.co.weltalio.amasia.common.publish.SubscribeManager;
import kr.co.weltalio.amasia.main.chatlist.ChatListManager;

/**
 * Handles "publisher_post": records the sender's last message on its subscription and moves that
 * room to the top of the chat list.
 */
class PublisherPostListener implements a_2.a_3 {

    final ChatSocketManager manager;

    PublisherPostListener(ChatSocketManager manager) {
        this.manager = manager;
    }

    @Override
    public void a(Object... args) {
        // The cast sits outside the try, so only the steps below have their exceptions caught and
        // logged.
        d_2 countService = (d_2) args[0];
        try {
            String userId = countService.h("userId");
            String status = countService.h("message");
            String type = countService.h("type");
            String createdTime = countService.h("createdTime");
            SubscribeManager.getInstance().getSubscribe(userId).getPublisher().setLastMsg(status, type, createdTime);
            ChatListManager.getInstance().moveRoomToTop(userId);
            manager.logDebug(countService.toString());
            manager.broadcastEvent(null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
