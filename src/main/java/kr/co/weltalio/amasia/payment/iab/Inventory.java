package kr.co.weltalio.amasia.payment.iab;

import java.util.HashMap;
import java.util.Map;

/**
 * The items the user owns and has not consumed yet, by SKU.
 */
public class Inventory {
    Map<String, Purchase> purchaseMap = new HashMap<>();

    Inventory() {
    }

    /** The owned purchase of this SKU, or null when the user does not own it. */
    public Purchase getPurchase(String sku) {
        return purchaseMap.get(sku);
    }

    void addPurchase(Purchase purchase) {
        purchaseMap.put(purchase.getSku(), purchase);
    }

    @Override
    public String toString() {
        return "Inventory" + purchaseMap.keySet();
    }
}
