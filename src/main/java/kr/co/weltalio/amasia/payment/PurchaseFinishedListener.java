/*
 * Takes the outcome of a purchase flow. A failure logs and clears the dialog's purchasing flag. A
 * success shows the loading view and starts consuming the purchase asynchronously, passing the
 * dialog's iabSetupListener field as the consume callback.
 */
package kr.co.weltalio.amasia.payment;

import android.util.Log;

import app.session.UserSession;
import kr.co.weltalio.amasia.payment.iab.IabHelper;
import kr.co.weltalio.amasia.payment.iab.IabResult;
import kr.co.weltalio.amasia.payment.iab.Purchase;

class PurchaseFinishedListener implements IabHelper.OnIabPurchaseFinishedListener {
    final PurchasePinDialog dialog;

    PurchaseFinishedListener(PurchasePinDialog purchasePinDialog) {
        this.dialog = purchasePinDialog;
    }

    @Override
    public void onPurchaseFinished(IabResult result, Purchase purchase) {

        if(UserSession.getInstance().billingHelper == null) return;

        if (result.isFailure()) {
            Log.d("IN APP PURCHASE", "Problem setting up In-app Item Purchase: " + result);
            dialog.purchasing = false;
            return;
        }

        dialog.showLoading();

        // If starting the consume throws anything, the loading view and purchasing flag are undone
        // so the dialog does not stay in the purchasing state.
        try {
            UserSession.getInstance().billingHelper.consumeAsync(purchase, dialog.iabSetupListener);
        }catch(Exception e)
        {
            dialog.dismissLoading();
            dialog.purchasing = false;
            e.printStackTrace();
        }
    }
}
