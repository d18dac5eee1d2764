/*
 * Listener for the star purchase dialog. When that dialog closes, it opens a pin purchase dialog
 * whose listener keeps a reference back to this one, so the two purchase offers appear one after
 * the other.
 */
package kr.co.weltalio.amasia.common.profile.presenter;

import kr.co.weltalio.amasia.payment.PurchasePinDialog;
import kr.co.weltalio.amasia.payment.PurchaseStarDialog;

class StarPurchaseListener implements PurchaseStarDialog.PurchaseStarListener {
    final ProfilePresenter presenter;

    StarPurchaseListener(ProfilePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClosed() {
        PurchasePinDialog purchasePinDialog = new PurchasePinDialog(presenter.activity);
        purchasePinDialog.setPurchaseListener(new PinPurchaseListener(this));
        purchasePinDialog.show();
    }

    @Override
    public void onPurchased(int starCount) {
    }
}
