/*
 * Handles the send-star dialog. Sending stars deducts them from the local session and posts a
 * "system_star" message, the one type sendMessage does not charge pins for. A purchase request
 * reopens the star flow, and running short of stars does nothing.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom;

import app.session.UserSession;
import kr.co.weltalio.amasia.ui.SendStarDialog;

class ChatSendStarListener implements SendStarDialog.SendStarListener {

    final ChatRoomActivity activity;

    ChatSendStarListener(ChatRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNotEnoughStars() {
    }

    @Override
    public void onStarSent(int star) {
        UserSession.getInstance().user.addStar(-star);
        activity.messageSender.sendMessage("system_star", String.valueOf(star));
    }

    @Override
    public void onPurchaseRequested() {
        activity.onClickStarBtn();
    }
}
