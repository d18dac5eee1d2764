// Stand-in for the IGAWorks SDK's com.igaworks.IgawCommon (common user id and session calls).
// No ad network behind it: the user id also goes to the local adpopcorn core, sessions are logged.
package com.igaworks;

import android.content.Context;
import android.util.Log;

import com.igaworks.adpopcorn.cores.AdPopcornCore;

public class IgawCommon {
    private static final String TAG = "IgawCommon";

    public static void setUserId(Context context, String userId) {
        AdPopcornCore.getInstance(context).setUserId(context, userId, false);
    }

    public static void startSession(Context context) {
        Log.d(TAG, "startSession " + context.getClass().getSimpleName());
    }

    public static void endSession() {
        Log.d(TAG, "endSession");
    }
}
