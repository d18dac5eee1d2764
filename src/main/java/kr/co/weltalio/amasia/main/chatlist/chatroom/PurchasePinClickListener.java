/*
 * Each click builds and shows a new PurchasePinDialog over the presenter's activity.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom;

import android.view.View;

import kr.co.weltalio.amasia.payment.PurchasePinDialog;

class PurchasePinClickListener implements View.OnClickListener {
    final ChatMessageSender presenter;

    PurchasePinClickListener(ChatMessageSender presenter) {
        this.presenter = presenter;
    }
    public void onClick(View view) {
        new PurchasePinDialog(this.presenter.activity).show();
    }
}
