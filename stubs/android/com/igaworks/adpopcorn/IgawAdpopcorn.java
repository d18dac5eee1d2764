// Stand-in for the IGAWorks adpopcorn SDK facade com.igaworks.adpopcorn.IgawAdpopcorn. No ad network
// behind it: every call goes to the local AdPopcornCore, whose requests go only to the SDK's host.
package com.igaworks.adpopcorn;

import android.app.Activity;
import android.content.Context;

import com.igaworks.adpopcorn.cores.AdPopcornCore;
import com.igaworks.adpopcorn.cores.SharedPreferenceHelper;
import com.igaworks.adpopcorn.interfaces.IAPLoadVideoAdEventListener;
import com.igaworks.adpopcorn.interfaces.IAPPopupAdEventListener;
import com.igaworks.adpopcorn.interfaces.IAPShowVideoAdEventListener;
import com.igaworks.adpopcorn.interfaces.IAdPOPcornEventListener;

public class IgawAdpopcorn {

    // The offer wall is a dialog, so it needs an Activity; any other context opens nothing.
    public static void openOfferWall(Context context) {
        if (context instanceof Activity) {
            AdPopcornCore.getInstance(context).showOfferWall((Activity) context, "");
        }
    }

    public static void openDialogTypeOfferWall(Context context) {
        openOfferWall(context);
    }

    public static void openFeedOfferWall(Context context) {
        openOfferWall(context);
    }

    public static void setUserId(Context context, String userId) {
        AdPopcornCore.getInstance(context).setUserId(context, userId, false);
    }

    // Read back by AdPopcornCore.applyOrientation.
    public static void setSensorLandscapeEnable(Context context, boolean enable) {
        SharedPreferenceHelper.getInstance().putBoolean(context, "adpopcorn_sdk_flag", "landscape_sensor", enable);
    }

    public static void setEventListener(Context context, IAdPOPcornEventListener listener) {
        AdPopcornCore.getInstance(context).setEventListener(listener);
    }

    public static void loadVideoAd(Context context, IAPLoadVideoAdEventListener listener) {
        AdPopcornCore.getInstance(context).loadVideoAd(context, listener);
    }

    public static void showVideoAd(Context context, IAPShowVideoAdEventListener listener) {
        AdPopcornCore.getInstance(context).playVideoAd(context, listener);
    }

    public static void checkRequiredPermission(Activity activity) {
        AdPopcornCore.getInstance(activity).showPermissionDialog(activity);
    }

    public static void loadPopupAd(Context context, IAPPopupAdEventListener listener) {
        AdPopcornCore.getInstance(context).loadPopupAd(context, listener);
    }

    public static void showPopupAd(Activity activity) {
        AdPopcornCore.getInstance(activity).showPopupAd(activity);
    }
}
