/*
 * Listens to the star purchase dialog on the post screen. A completed star purchase does nothing
 * here, while closing the dialog leads straight into a pin purchase dialog.
 */
package kr.co.weltalio.amasia.common.publish;

import kr.co.weltalio.amasia.payment.PurchasePinDialog;
import kr.co.weltalio.amasia.payment.PurchaseStarDialog;

class PublishPostPurchaseStarListener implements PurchaseStarDialog.PurchaseStarListener {

    final PublishPostActivity activity;

    PublishPostPurchaseStarListener(PublishPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPurchased(int stars) {

    }

    @Override
    public void onClosed() {
        // Each close builds a new pin dialog, wired to a listener that refers back to this one.
        PurchasePinDialog dialog = new PurchasePinDialog(activity);
        dialog.setPurchaseListener(new PublishPostPurchasePinListener(this));
        dialog.show();
    }
}
