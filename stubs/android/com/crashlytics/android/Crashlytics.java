// Stand-in for com.crashlytics.android.Crashlytics (Fabric Crashlytics, not served by any
// registry). It keeps the user keys it is given; nothing is reported anywhere.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit<Void> {
    private static String userIdentifier;
    private static String userName;

    public static void setUserIdentifier(String identifier) {
        userIdentifier = identifier;
    }

    public static void setUserName(String name) {
        userName = name;
    }
}
