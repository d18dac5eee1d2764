/*
 * Reacts to the end of billing setup. A failure is only logged. On success, if the session still
 * holds a billing helper, it starts an asynchronous inventory query whose result goes to the
 * dialog's iabPurchaseListener.
 */
package kr.co.weltalio.amasia.payment;

import android.util.Log;

import app.session.UserSession;
import kr.co.weltalio.amasia.payment.iab.IabHelper;
import kr.co.weltalio.amasia.payment.iab.IabResult;

class IabSetupListener implements IabHelper.OnIabSetupFinishedListener {
    final PurchasePinDialog dialog;

    IabSetupListener(PurchasePinDialog purchasePinDialog) {
        this.dialog = purchasePinDialog;
    }

    @Override
    public void onIabSetupFinished(IabResult result) {
        if (!result.isSuccess()) {
            Log.d("IN APP PURCHASE", "Problem setting up In-app Billing: " + result);
            return;
        }

        if(UserSession.getInstance().billingHelper == null) return;

        try {
            UserSession.getInstance().billingHelper.queryInventoryAsync(dialog.iabPurchaseListener);
        } catch (IabHelper.IabException e) {
            e.printStackTrace();
        }
    }
}
