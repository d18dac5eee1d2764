// Stand-in for the IGAWorks adpopcorn SDK class com.igaworks.adpopcorn.cores.checker.ConnectionChecker:
// whether the device has a connected network.
package com.igaworks.adpopcorn.cores.checker;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectionChecker {

    public static boolean isConnected(Context context) {
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager.getActiveNetworkInfo();
            return info != null && info.isConnected();
        } catch (Exception e) {
            return false;
        }
    }
}
