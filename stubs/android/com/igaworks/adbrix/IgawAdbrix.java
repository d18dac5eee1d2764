// Stand-in for the IGAWorks SDK's com.igaworks.adbrix.IgawAdbrix (analytics events). No ad
// network behind it: each event is only written to the log.
package com.igaworks.adbrix;

import android.content.Context;
import android.util.Log;

import com.igaworks.commerce.IgawCommerce;

public class IgawAdbrix {
    private static final String TAG = "IgawAdbrix";

    public static void retention(String activityName) {
        Log.d(TAG, "retention " + activityName);
    }

    public static void firstTimeExperience(String activityName) {
        Log.d(TAG, "firstTimeExperience " + activityName);
    }

    public static void purchase(Context context, String productId, double price, IgawCommerce.Currency currency, IgawCommerce.IgawPaymentMethod paymentMethod) {
        Log.d(TAG, "purchase " + productId + " " + price + " " + currency + " " + paymentMethod);
    }
}
