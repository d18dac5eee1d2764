/*
 * Listener for the pin purchase dialog that opens when the star purchase dialog is closed. It
 * keeps a link back to that star listener, and a pin purchase triggers no action here.
 */
package kr.co.weltalio.amasia.common.publish;

import kr.co.weltalio.amasia.payment.PurchasePinDialog;

class PublishPostPurchasePinListener implements PurchasePinDialog.OnPurchaseListener {

    final PublishPostPurchaseStarListener parent;

    PublishPostPurchasePinListener(PublishPostPurchaseStarListener parent) {
        this.parent = parent;
    }

    @Override
    public void onPinPurchased(int pins) {}
}
