/*
 * Applies a confirmed star purchase to the shared UserSession user and to the open dialog, using
 * the star amount and price captured when the request was sent.
 */
package kr.co.weltalio.amasia.payment;

import com.google.gson.JsonElement;

import java.text.NumberFormat;
import java.util.Locale;

import app.session.UserSession;
import kr.co.weltalio.amasia.network.AMCallback;
import kr.co.weltalio.amasia.network.AMResponse;

import retrofit2.Response;

/**
 * Server reply to a star purchase: on success the stars are added and the pins taken locally,
 * the listener is told and the sheet closes.
 */
class StarPurchaseCallback extends AMCallback<AMResponse<JsonElement>> {
    final PurchaseStarDialog dialog;
    final int starAmount;
    final int price;

    StarPurchaseCallback(PurchaseStarDialog dialog, int starAmount, int price) {
        this.dialog = dialog;
        this.starAmount = starAmount;
        this.price = price;
    }

    @Override
    public void onResponse(Response<AMResponse<JsonElement>> response) {
        // A missing body or success=false leaves the local balance untouched and the sheet open.
        if (response.body() == null || !response.body().success) {
            return;
        }
        UserSession.getInstance().user.addStar(starAmount);
        // Subtracts the same price sent as the negative pin delta, e.g. 50 pins and price 30 leave
        // 20.
        UserSession.getInstance().user.setPin(UserSession.getInstance().user.getPin() - price);
        // US number format groups thousands, e.g. 12345 shows as 12,345.
        dialog.userStarView.setText(NumberFormat.getNumberInstance(Locale.US).format(UserSession.getInstance().user.getStar()));
        if (dialog.purchaseListener != null) {
            dialog.purchaseListener.onPurchased(starAmount);
        }
        // The listener runs before the sheet is dismissed.
        dialog.dismiss();
    }

    /**
     * Network failures are ignored; the sheet stays open and no balance changes.
     */
    @Override
    public void onFailure(Throwable t) {
    }
}
