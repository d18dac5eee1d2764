/*
 * Reacts to the send-star dialog. Sending opens a chat session with the publisher's id and chat
 * pin and sends the stars, with StarSentCallback handling the reply. A purchase request opens the
 * star purchase dialog with the activity's shared star listener.
 */
package kr.co.weltalio.amasia.common.publish;

import kr.co.weltalio.amasia.payment.PurchaseStarDialog;
import kr.co.weltalio.amasia.ui.SendStarDialog;
import kr.co.weltalio.amasia.util.ChatSession;

class PublishPostSendStarListener implements SendStarDialog.SendStarListener {

    final PublishPostActivity activity;

    PublishPostSendStarListener(PublishPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStarSent(int amount) {
        // The loading dialog stays up until StarSentToastRunnable dismisses it after the message
        // comes back.
        activity.showLoadingDialog();
        new ChatSession(activity.publisher.getUserId(), activity.publisher.getChatPin(),
                new StarSentCallback(this, amount))
                .sendStarMessage(amount);
    }

    @Override
    public void onPurchaseRequested() {
        PurchaseStarDialog dialog = new PurchaseStarDialog(activity);
        dialog.setPurchaseListener(activity.starDialogListener);
        dialog.show();
    }

    @Override
    public void onNotEnoughStars() {}
}
