/*
 * Listens to a PurchaseStarDialog shown over PurchasedAlbumImageActivity. When that dialog closes,
 * it opens a PurchasePinDialog on the same activity and attaches a PurchasePinDialogListener that
 * points back to this listener.
 */
package kr.co.weltalio.amasia.common.album.purchased;

import kr.co.weltalio.amasia.payment.PurchasePinDialog;
import kr.co.weltalio.amasia.payment.PurchaseStarDialog;

class PurchaseStarDialogListener implements PurchaseStarDialog.PurchaseStarListener {
  final PurchasedAlbumImageActivity activity;

  PurchaseStarDialogListener(PurchasedAlbumImageActivity activity) {
    this.activity = activity;
  }

  @Override public void onClosed() {
    PurchasePinDialog dlg = new PurchasePinDialog(activity);
    dlg.setPurchaseListener(new PurchasePinDialogListener(this));
    dlg.show();
  }

  @Override public void onPurchased(int amount) {
  }
}
