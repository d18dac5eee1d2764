/*
 * Listens to the star purchase dialog: closing it calls the activity's onPinClicked, and a
 * completed purchase does nothing here.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom;

import kr.co.weltalio.amasia.payment.PurchaseStarDialog;

class ChatPurchaseStarListener implements PurchaseStarDialog.PurchaseStarListener {

    final ChatRoomActivity activity;

    ChatPurchaseStarListener(ChatRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClosed() {
        activity.onPinClicked();
    }

    @Override
    public void onPurchased(int pin) {
    }
}
