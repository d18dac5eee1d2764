/*
 * Receives the purchase result from the PurchasePinDialog that PurchaseStarDialogListener.onClosed
 * opens, and keeps that listener as its owner.
 */
package kr.co.weltalio.amasia.common.album.purchased;

import kr.co.weltalio.amasia.payment.PurchasePinDialog;

class PurchasePinDialogListener implements PurchasePinDialog.OnPurchaseListener {
  final PurchaseStarDialogListener owner;

  PurchasePinDialogListener(PurchaseStarDialogListener owner) {
    this.owner = owner;
  }

  @Override public void onPinPurchased(int i) {
  }

}
