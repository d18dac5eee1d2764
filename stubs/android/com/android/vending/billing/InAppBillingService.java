// Stand-in for Google Play's in-app billing service (IInAppBillingService v3, bound through
// "com.android.vending.billing.InAppBillingService.BIND"), which is not here. It answers unpaid:
// billing is supported, the user owns nothing, and the purchase screen of every buy intent answers
// cancelled by the user. Only a test's own call to queuePurchase makes the next buy request paid.
package com.android.vending.billing;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.security.PrivateKey;
import java.security.Signature;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public class InAppBillingService {
    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;
    public static final int BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED = 8;

    private static InAppBillingService instance;

    private Context context;

    private String queuedOrderId;
    private PrivateKey queuedSigningKey;
    // purchase token -> {purchase data, signature} of items bought and not yet consumed
    private final Map<String, String[]> owned = new LinkedHashMap<>();

    public static synchronized InAppBillingService getInstance() {
        if (instance == null) {
            instance = new InAppBillingService();
        }
        return instance;
    }

    /**
     * For tests only: the next buy request, whatever its SKU, ends as paid with this order id. The
     * purchase data is signed (SHA1withRSA) with signingKey, whose public half must be the app's
     * billing key for the purchase to pass verification.
     */
    public static synchronized void queuePurchase(String orderId, PrivateKey signingKey) {
        getInstance().queuedOrderId = orderId;
        getInstance().queuedSigningKey = signingKey;
    }

    /** What binding the service from the app's context gives; Play's screens are started for that app. */
    public static synchronized InAppBillingService bind(Context context) {
        getInstance().context = context.getApplicationContext();
        return instance;
    }

    /** For tests only: forgets queued and owned purchases. */
    public static synchronized void reset() {
        instance = null;
    }

    public synchronized int isBillingSupported(int apiVersion, String packageName, String type) {
        return BILLING_RESPONSE_RESULT_OK;
    }

    /**
     * Answers RESPONSE_CODE and "BUY_INTENT": a PendingIntent that opens Play's purchase screen. The
     * screen's intent carries what the screen answers: RESPONSE_CODE and, when paid,
     * INAPP_PURCHASE_DATA and INAPP_DATA_SIGNATURE.
     */
    public synchronized Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type,
                                            String developerPayload) {
        Bundle result = new Bundle();
        result.putInt("RESPONSE_CODE", BILLING_RESPONSE_RESULT_USER_CANCELED);
        if (queuedOrderId == null) {
            return buyIntent(result);
        }
        try {
            String token = "token." + queuedOrderId;
            JSONObject data = new JSONObject();
            data.put("orderId", queuedOrderId);
            data.put("packageName", packageName);
            data.put("productId", sku);
            data.put("purchaseTime", System.currentTimeMillis());
            data.put("purchaseState", 0);
            data.put("developerPayload", developerPayload);
            data.put("purchaseToken", token);
            String json = data.toString();

            Signature signer = Signature.getInstance("SHA1withRSA");
            signer.initSign(queuedSigningKey);
            signer.update(json.getBytes("UTF-8"));
            String signature = android.util.Base64.encodeToString(signer.sign(), android.util.Base64.NO_WRAP);

            owned.put(token, new String[]{json, signature});
            result.putInt("RESPONSE_CODE", BILLING_RESPONSE_RESULT_OK);
            result.putString("INAPP_PURCHASE_DATA", json);
            result.putString("INAPP_DATA_SIGNATURE", signature);
        } catch (Exception e) {
            // not signed: the screen answers cancelled
        } finally {
            queuedOrderId = null;
            queuedSigningKey = null;
        }
        return buyIntent(result);
    }

    private Bundle buyIntent(Bundle screenResult) {
        Intent screen = new Intent("com.android.vending.billing.PURCHASE").setPackage("com.android.vending");
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", BILLING_RESPONSE_RESULT_OK);
        bundle.putParcelable("BUY_INTENT", PendingIntent.getActivity(context, 0, screen.putExtras(screenResult),
                PendingIntent.FLAG_UPDATE_CURRENT));
        return bundle;
    }

    /** The items bought and not yet consumed. */
    public synchronized Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
        ArrayList<String> items = new ArrayList<>();
        ArrayList<String> data = new ArrayList<>();
        ArrayList<String> signatures = new ArrayList<>();
        for (String[] purchase : owned.values()) {
            try {
                items.add(new JSONObject(purchase[0]).getString("productId"));
            } catch (Exception e) {
                continue;
            }
            data.add(purchase[0]);
            signatures.add(purchase[1]);
        }
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", BILLING_RESPONSE_RESULT_OK);
        bundle.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", items);
        bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
        bundle.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
        return bundle;
    }

    public synchronized int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
        return owned.remove(purchaseToken) != null ? BILLING_RESPONSE_RESULT_OK : BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED;
    }
}
