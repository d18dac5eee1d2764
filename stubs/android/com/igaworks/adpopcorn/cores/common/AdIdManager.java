// Stand-in for the IGAWorks adpopcorn SDK class com.igaworks.adpopcorn.cores.common.AdIdManager: fetches the Google
// advertising id on the calling (background) thread through play-services-ads-identifier. The
// listener always hears once: with the id, or with null when Play services cannot give one; the
// info (or null) is also returned.
package com.igaworks.adpopcorn.cores.common;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public class AdIdManager {
    private static AdIdManager instance;

    public static synchronized AdIdManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdIdManager();
        }
        return instance;
    }

    public AdIdCallbacks.AdIdInfo requestAdId(Context context, AdIdCallbacks.AdIdListener listener) {
        AdIdCallbacks.AdIdInfo info = null;
        try {
            AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context.getApplicationContext());
            if (adInfo != null && adInfo.getId() != null) {
                info = new AdIdCallbacks.AdIdInfo(adInfo.getId(), adInfo.isLimitAdTrackingEnabled());
            }
        } catch (Throwable e) {
            AdLog.writeLog(context, "AdIdManager", "advertising id unavailable : " + e, 3);
        }
        if (listener != null) {
            listener.onAdIdReceived(info);
        }
        return info;
    }
}
