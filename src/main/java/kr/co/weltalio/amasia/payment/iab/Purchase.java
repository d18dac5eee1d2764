/*
 * Parses one purchase's JSON once, in the constructor, and keeps the fields the billing code
 * reads, along with the raw JSON and its signature. Inventory files each purchase under the SKU
 * taken here from productId.
 */
package kr.co.weltalio.amasia.payment.iab;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One in-app purchase as Google Play reports it: the signed purchase data and its signature.
 */
public class Purchase {
    String itemType;
    String orderId;
    String sku;
    String token;
    String originalJson;
    String signature;

    public Purchase(String itemType, String jsonPurchaseInfo, String signature) throws JSONException {
        this.itemType = itemType;
        this.originalJson = jsonPurchaseInfo;
        // Malformed JSON throws JSONException here, so a Purchase with half-set fields is never
        // built.
        JSONObject o = new JSONObject(originalJson);
        orderId = o.optString("orderId");
        sku = o.optString("productId");
        // Reads the token key first and falls back to purchaseToken; if neither key is present,
        // optString gives an empty string, not null.
        token = o.optString("token", o.optString("purchaseToken"));
        this.signature = signature;
    }

    public String getItemType() {
        return itemType;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getSku() {
        return sku;
    }

    public String getToken() {
        return token;
    }

    @Override
    public String toString() {
        return "PurchaseInfo(type:" + itemType + "):" + originalJson;
    }
}
