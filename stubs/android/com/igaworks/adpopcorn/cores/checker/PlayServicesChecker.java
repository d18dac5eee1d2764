// Stand-in for the IGAWorks adpopcorn SDK class com.igaworks.adpopcorn.cores.checker.PlayServicesChecker:
// whether Google Play services is installed on the device.
package com.igaworks.adpopcorn.cores.checker;

import android.content.Context;

public class PlayServicesChecker {

    public static boolean isAvailable(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
