/*
 * Reacts to SendStarDialog on PurchasedAlbumImageActivity. A confirmed send shows a loading dialog
 * and sends a star chat message to the album owner through ChatSession. A purchase request opens
 * PurchaseStarDialog.
 */
package kr.co.weltalio.amasia.common.album.purchased;

import kr.co.weltalio.amasia.payment.PurchaseStarDialog;
import kr.co.weltalio.amasia.ui.SendStarDialog;
import kr.co.weltalio.amasia.util.ChatSession;

class SendStarDialogListener implements SendStarDialog.SendStarListener {
  final PurchasedAlbumImageActivity activity;

  SendStarDialogListener(PurchasedAlbumImageActivity activity) {
    this.activity = activity;
  }

  @Override public void onNotEnoughStars() {

  }

  @Override public void onStarSent(int amount) {
    // The loading dialog stays up until SendStarToastRunnable dismisses it once the chat callback
    // fires.
    activity.showLoadingDialog();
    new ChatSession(activity.albumModel.getAlbum().getUserId(),
        activity.albumModel.getAlbum().getUser().getChatPin(),
        new SendStarCallback(this, amount)).sendStarMessage(amount);
  }

  @Override public void onPurchaseRequested() {
    PurchaseStarDialog dlg = new PurchaseStarDialog(activity);
    // The new dialog gets the activity's purchaseStarListener instead of a fresh listener.
    dlg.setPurchaseListener(activity.purchaseStarListener);
    dlg.show();
  }
}
