// Stand-in for Crashlytics Answers (com.crashlytics.android.answers.Answers), which no registry
// here serves. There is no Fabric service behind it: events are only logged locally.
package com.crashlytics.android.answers;

import android.util.Log;

public class Answers {
    private static final Answers instance = new Answers();

    public static Answers getInstance() {
        return instance;
    }

    public void logPurchase(PurchaseEvent event) {
        Log.d("Answers", event.toString());
    }

    public void logSignUp(SignUpEvent event) {
        Log.d("Answers", event.toString());
    }
}
