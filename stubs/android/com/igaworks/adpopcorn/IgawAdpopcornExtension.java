// Stand-in for the IGAWorks adpopcorn SDK's com.igaworks.adpopcorn.IgawAdpopcornExtension (client
// reward and flag calls). Every call goes to the local AdPopcornCore or the SDK's preferences.
package com.igaworks.adpopcorn;

import android.content.Context;

import com.igaworks.adpopcorn.cores.AdPopcornCore;
import com.igaworks.adpopcorn.cores.SharedPreferenceHelper;
import com.igaworks.adpopcorn.interfaces.IAPClientRewardCallbackListener;
import com.igaworks.adpopcorn.interfaces.IAPRewardInfoCallbackListener;

public class IgawAdpopcornExtension {
    private static boolean fromPluginAPI = false;

    public static void setCashRewardAppFlag(Context context, boolean isCashRewardApp) {
        AdPopcornCore.getInstance(context).setExtraFlag(isCashRewardApp);
    }

    // Read by the SDK dialogs, which then show over the lock screen.
    public static void useFlagShowWhenLocked(Context context, boolean isUse) {
        SharedPreferenceHelper.getInstance().putBoolean(context, "adpopcorn_sdk_flag", "use_flag_show_When_locked_sp", isUse);
    }

    public static void setFromPluginAPI(Context context, boolean fromPlugin) {
        fromPluginAPI = fromPlugin;
    }

    public static void setClientRewardCallbackListener(Context context, IAPClientRewardCallbackListener listener) {
        AdPopcornCore.getInstance(context).setClientRewardListener(listener);
    }

    public static void getClientPendingRewardItems(Context context) {
        AdPopcornCore.getInstance(context).sendPendingRewards(fromPluginAPI);
    }

    public static void didGiveRewardItemWithRewardKey(Context context, String campaignKey, String rewardKey) {
        AdPopcornCore.getInstance(context).didGiveRewardItemWithKey(campaignKey, rewardKey);
    }

    public static void setExceptionPermissionList(Context context, int exceptionCode) {
        AdPopcornCore.getInstance(context).setPermissionFlags(exceptionCode);
    }

    public static void getEarnableTotalRewardInfo(Context context, IAPRewardInfoCallbackListener listener) {
        AdPopcornCore.getInstance(context).getRewardInfo(listener);
    }
}
