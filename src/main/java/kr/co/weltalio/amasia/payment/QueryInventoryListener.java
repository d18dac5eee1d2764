/*
 * Handles the result of the inventory query made after billing setup. A failure logs and clears
 * the dialog's purchasing flag. On success it checks each of the seven pin SKUs for an owned
 * purchase and starts an asynchronous consume for every one found, passing the dialog's
 * iabSetupListener field as the callback. One query can therefore start several consumes, each
 * reported separately.
 */
package kr.co.weltalio.amasia.payment;

import android.util.Log;

import app.session.UserSession;
import kr.co.weltalio.amasia.payment.iab.IabHelper;
import kr.co.weltalio.amasia.payment.iab.IabResult;
import kr.co.weltalio.amasia.payment.iab.Inventory;

class QueryInventoryListener implements IabHelper.QueryInventoryFinishedListener {
    final PurchasePinDialog dialog;

    QueryInventoryListener(PurchasePinDialog purchasePinDialog) {
        this.dialog = purchasePinDialog;
    }

    @Override
    public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
        // If the billing helper was cleared in the meantime, the method returns without changing
        // any state.
        if(UserSession.getInstance().billingHelper == null) return;

        if (result.isFailure()) {
            Log.d("IN APP PURCHASE", "Problem setting up In-app Item Query: " + result);
            dialog.purchasing = false;
            return;
        }

        Log.d("IN APP PURCHASE", "Inventory: " + inventory.toString());
        try {

            // getPurchase is called twice for each SKU: once to test for an owned purchase, and
            // once to pass that purchase to consumeAsync. Each SKU is checked independently of the
            // others.
            if (inventory.getPurchase("amasia_pin_87500") != null) {
                UserSession.getInstance().billingHelper.consumeAsync(inventory.getPurchase("amasia_pin_87500"), dialog.iabSetupListener);
            }

            if (inventory.getPurchase("amasia_pin_1050") != null) {
                UserSession.getInstance().billingHelper.consumeAsync(inventory.getPurchase("amasia_pin_1050"), dialog.iabSetupListener);
            }

            if (inventory.getPurchase("amasia_pin_1750") != null) {
                UserSession.getInstance().billingHelper.consumeAsync(inventory.getPurchase("amasia_pin_1750"), dialog.iabSetupListener);
            }

            if (inventory.getPurchase("amasia_pin_3500") != null) {
                UserSession.getInstance().billingHelper.consumeAsync(inventory.getPurchase("amasia_pin_3500"), dialog.iabSetupListener);
            }

            if (inventory.getPurchase("amasia_pin_10500") != null) {
                UserSession.getInstance().billingHelper.consumeAsync(inventory.getPurchase("amasia_pin_10500"), dialog.iabSetupListener);
            }

            if (inventory.getPurchase("amasia_pin_17500") != null) {
                UserSession.getInstance().billingHelper.consumeAsync(inventory.getPurchase("amasia_pin_17500"), dialog.iabSetupListener);
            }

            if (inventory.getPurchase("amasia_pin_35000") != null) {
                UserSession.getInstance().billingHelper.consumeAsync(inventory.getPurchase("amasia_pin_35000"), dialog.iabSetupListener);
            }
        }catch(Exception e)
        {
            // An exception from any consumeAsync skips the SKUs still unchecked, resets the
            // purchasing flag and hides the loading view.
            dialog.purchasing = false;
            dialog.dismissLoading();
            e.printStackTrace();
        }
    }
}
