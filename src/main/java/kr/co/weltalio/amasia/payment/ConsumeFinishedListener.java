/*
 * Handles the result of consuming a pin purchase. On failure it ends the dialog's purchasing
 * state. On success it maps the purchase's SKU to a base pin count, a bonus and a price, reports
 * the sale to several analytics libraries when the session has autoLogin set, and asks the dialog
 * to record the payment. Bonus and price are read from UserSession.pinPurchases at a fixed index
 * per SKU, so that list must hold at least seven entries in the order the switch expects.
 */
package kr.co.weltalio.amasia.payment;

import android.os.Bundle;
import android.util.Log;

import com.appsflyer.AFInAppEventParameterName;
import com.appsflyer.AFInAppEventType;
import com.appsflyer.AppsFlyerLib;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.PurchaseEvent;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.igaworks.adbrix.IgawAdbrix;
import com.igaworks.commerce.IgawCommerce;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.HashMap;
import java.util.Map;

import app.session.UserSession;
import kr.co.weltalio.amasia.payment.iab.IabHelper;
import kr.co.weltalio.amasia.payment.iab.IabResult;
import kr.co.weltalio.amasia.payment.iab.Purchase;

class ConsumeFinishedListener implements IabHelper.OnConsumeFinishedListener {
    /**
     * The owning pin dialog, whose purchasing flag, loading view, context and loggers this
     * callback reads and updates.
     */
    final PurchasePinDialog dialog;

    ConsumeFinishedListener(PurchasePinDialog purchasePinDialog) {
        this.dialog = purchasePinDialog;
    }

    @Override
    public void onConsumeFinished(Purchase purchase, IabResult result) {
        // If the session's billing helper has been cleared, the callback returns without touching
        // the dialog at all, so the purchasing flag and loading view keep whatever state they had.
        if(UserSession.getInstance().billingHelper == null) return;

        // On a failed consume, the callback resets the purchasing flag, dismisses the loading view
        // and stops, so nothing is logged or recorded.
        if (result.isFailure()) {
            Log.d("IN APP PURCHASE", "Problem consuming Item Purchase: " + result);
            dialog.purchasing = false;
            dialog.dismissLoading();
            return;
        }

        // These defaults survive when the SKU matches no case: pin, bonus and price stay 0 and
        // both ids stay null, and those values still flow into the logging and recordPinPayment
        // below.
        int price = 0;
        int pin = 0;
        int bonusPin = 0;
        String skuCode = null;
        String igawProductId = null;
        Log.d("IN APP PURCHASE", "consuming item---------> " + purchase.getSku());
        String orderId = purchase.getOrderId();
        String token = purchase.getToken();

        // This is a string switch, so a null SKU would throw NullPointerException here.
        switch(purchase.getSku())
        {
            // This SKU credits 95600 base pins. Its bonus and price come from entry 0 of
            // pinPurchases.
            case "amasia_pin_87500":
                pin = 95600;
                bonusPin = UserSession.getInstance().pinPurchases.get(0).getBonus();
                price = UserSession.getInstance().pinPurchases.get(0).getPrice();
                skuCode = "SKU_PIN_87500";
                igawProductId = "krw300000";
                break;

            // Example: for amasia_pin_35000 with a pinPurchases entry 1 bonus of 3500,
            // recordPinPayment below receives 35000 + 3500 = 38500.
            case "amasia_pin_35000":
                pin = 35000;
                bonusPin = UserSession.getInstance().pinPurchases.get(1).getBonus();
                price = UserSession.getInstance().pinPurchases.get(1).getPrice();
                skuCode = "SKU_PIN_35000";
                igawProductId = "krw110000";
                break;

            case "amasia_pin_17500":
                pin = 17500;
                bonusPin = UserSession.getInstance().pinPurchases.get(2).getBonus();
                price = UserSession.getInstance().pinPurchases.get(2).getPrice();
                skuCode = "SKU_PIN_17500";
                igawProductId = "krw55000";
                break;

            case "amasia_pin_10500":
                pin = 10500;
                bonusPin = UserSession.getInstance().pinPurchases.get(3).getBonus();
                price = UserSession.getInstance().pinPurchases.get(3).getPrice();
                skuCode = "SKU_PIN_10500";
                igawProductId = "krw33000";
                break;

            case "amasia_pin_3500":
                pin = 3500;
                bonusPin = UserSession.getInstance().pinPurchases.get(4).getBonus();
                price = UserSession.getInstance().pinPurchases.get(4).getPrice();
                skuCode = "SKU_PIN_3500";
                igawProductId = "krw11000";
                break;

            case "amasia_pin_1750":
                pin = 1750;
                bonusPin = UserSession.getInstance().pinPurchases.get(5).getBonus();
                price = UserSession.getInstance().pinPurchases.get(5).getPrice();
                skuCode = "SKU_PIN_1750";
                igawProductId = "krw5500";
                break;

            case "amasia_pin_1050":
                pin = 1050;
                bonusPin = UserSession.getInstance().pinPurchases.get(6).getBonus();
                price = UserSession.getInstance().pinPurchases.get(6).getPrice();
                skuCode = "SKU_PIN_1050";
                igawProductId = "krw3300";
                break;
        }

        // Only Google Play orders (ids containing "GPA") are recorded
        if(orderId.contains("GPA")) {
            // Analytics events are sent only for auto-login sessions. The payment itself is
            // recorded below whatever this flag holds.
            if (UserSession.getInstance().autoLogin) {
                Answers answers =  Answers.getInstance();

                PurchaseEvent purchaseAnswer = new PurchaseEvent();
                // The price is a whole KRW amount held as an int and is wrapped as a BigDecimal
                // for the Answers event.
                purchaseAnswer.putItemPrice(BigDecimal.valueOf(price));
                purchaseAnswer.putCurrency(Currency.getInstance("KRW"));
                purchaseAnswer.putItemName(Integer.toString(pin));
                purchaseAnswer.putItemType("Pin");
                purchaseAnswer.putItemId(skuCode);
                purchaseAnswer.putSuccess(true);
                // The session user must be non-null here, because its id is read for every
                // analytics call in this block.
                purchaseAnswer.putCustomAttribute("userId", UserSession.getInstance().user.getUserId());
                answers.logPurchase(purchaseAnswer);

                FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(dialog.context);
                Bundle params = new Bundle();
                params.putString("userId", UserSession.getInstance().user.getUserId());
                params.putString("price",  Integer.toString(price));
                analytics.logEvent("purchase", params);
                // The same bundle is logged a second time, under the SKU code as the event name,
                // for example SKU_PIN_35000.
                analytics.logEvent(skuCode, params);

                dialog.appEventLogger.logPurchase(BigDecimal.valueOf(price), Currency.getInstance("KRW"));
                dialog.appEventLogger.logEvent("purchase");

                // Adbrix receives the krw-style product id chosen in the switch, and the price
                // cast to double.
                IgawAdbrix.purchase(dialog.context, igawProductId, (double)price, IgawCommerce.Currency.KR_KRW, IgawCommerce.IgawPaymentMethod.MobilePayment);

                // The AppsFlyer event carries the order id as the transaction id and the current
                // time in milliseconds as the date.
                Map<String, Object> eventValue = new HashMap<>();
                eventValue.put("userId", UserSession.getInstance().user.getUserId());
                eventValue.put("age", UserSession.getInstance().user.getAge());
                eventValue.put("country", UserSession.getInstance().user.getCountry());
                eventValue.put(AFInAppEventParameterName.REVENUE, price);
                eventValue.put(AFInAppEventParameterName.CONTENT_TYPE, "Pin");
                eventValue.put(AFInAppEventParameterName.CONTENT_ID, skuCode);
                eventValue.put(AFInAppEventParameterName.CURRENCY, "KRW");
                eventValue.put("transactionid", orderId);
                eventValue.put("date", System.currentTimeMillis());
                AppsFlyerLib.getInstance().trackEvent(dialog.getContext(), AFInAppEventType.PURCHASE, eventValue);
            }

            // Base and bonus pins are credited together, along with the price, the order id and
            // the purchase token. This runs for every matching order, even when the analytics
            // above were skipped.
            dialog.recordPinPayment(pin + bonusPin, price, orderId, token);
        }
    }
}
