/*
 * Handles the server's answer to a request to credit pinAmount pins. When the body reports
 * success, it adds the pins to the session user, refreshes the balance text, shows a confirmation,
 * notifies the optional purchase listener and closes the dialog. Otherwise, as on a network
 * failure, it only ends the purchasing state and hides the loading view.
 */
package kr.co.weltalio.amasia.payment;

import java.text.NumberFormat;
import java.util.Locale;

import app.session.UserSession;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.util.dialog.BasicDialogFactory;

import com.google.gson.JsonElement;

import retrofit2.Response;

class PinPurchaseCallback extends AMCallback<AMResponse<JsonElement>> {
    final PurchasePinDialog dialog;
    final int pinAmount;

    PinPurchaseCallback(PurchasePinDialog purchasePinDialog, int pin) {
        this.dialog = purchasePinDialog;
        this.pinAmount = pin;
    }

    @Override
    public void onFailure(Throwable t) {
        dialog.dismissLoading();
        dialog.purchasing = false;
    }

    @Override
    public void onResponse(Response<AMResponse<JsonElement>> response) {
        if (response.body().success) {
            UserSession.getInstance().user.setPin(UserSession.getInstance().user.getPin() + pinAmount);
            dialog.userPinView.setText(UserSession.getInstance().user.getFormattedPin() + " P ");
            // The confirmation formats the count with US grouping, so 38500 appears as 38,500.
            BasicDialogFactory.createMessageDialog(dialog.context, String.format(dialog.context.getResources().getString(R.string.pin_buy_done), NumberFormat.getNumberInstance(Locale.US).format(pinAmount))).show();
            dialog.selectedPrice = 0;
            if (dialog.purchaseListener != null) {
                dialog.purchaseListener.onPinPurchased(pinAmount);
            }
            dialog.purchasing = false;
            dialog.dismissLoading();
            // The purchasing flag is reset and the loading view dismissed before the dialog itself
            // is closed.
            dialog.dismiss();
            return;
        }
        dialog.purchasing = false;
        dialog.dismissLoading();
    }
}
