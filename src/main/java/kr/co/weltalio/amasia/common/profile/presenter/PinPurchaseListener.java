/*
 * Listener given to the pin purchase dialog that StarPurchaseListener opens when the star purchase
 * dialog closes; it keeps a reference to the listener that created it.
 */
package kr.co.weltalio.amasia.common.profile.presenter;

import kr.co.weltalio.amasia.payment.PurchasePinDialog;

class PinPurchaseListener implements PurchasePinDialog.OnPurchaseListener {
    final StarPurchaseListener starListener;

    PinPurchaseListener(StarPurchaseListener starListener) {
        this.starListener = starListener;
    }

    @Override
    public void onPinPurchased(int pinCount) {
    }
}
