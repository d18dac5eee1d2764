// Stand-in for Facebook's AppEventsLogger (com.facebook.appevents, Facebook Android SDK), which no
// registry here serves. There is no Facebook service behind it: events are only logged locally.
package com.facebook.appevents;

import android.content.Context;
import android.util.Log;

import java.math.BigDecimal;
import java.util.Currency;

public class AppEventsLogger {

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String eventName) {
        Log.d("AppEventsLogger", eventName);
    }

    public void logPurchase(BigDecimal purchaseAmount, Currency currency) {
        Log.d("AppEventsLogger", "purchase " + purchaseAmount + " " + currency);
    }
}
