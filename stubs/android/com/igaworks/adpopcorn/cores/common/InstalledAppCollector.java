// Stand-in for the IGAWorks adpopcorn SDK class com.igaworks.adpopcorn.cores.common.InstalledAppCollector: once the
// period the server last gave has passed, sends the installed package names to the SDK's host as
// request type 23; the reply's period is saved back through savePeriod.
package com.igaworks.adpopcorn.cores.common;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.igaworks.adpopcorn.cores.SharedPreferenceHelper;
import com.igaworks.adpopcorn.cores.network.ApNetworkController;

import org.json.JSONArray;

import java.util.Calendar;

public class InstalledAppCollector {

    public static void startCollect(Context context, ApNetworkController.NetResponseListener listener) {
        try {
            SharedPreferenceHelper prefs = SharedPreferenceHelper.getInstance();
            long savedTime = prefs.getLong2(context, "adpopcorn_collect_apps", "timestamp", 0);
            int periodHours = prefs.getInt2(context, "adpopcorn_collect_apps", "period_hours", 0);
            long now = Calendar.getInstance().getTimeInMillis();
            if (savedTime > 0 && now < savedTime + periodHours * 3600000L) {
                return;
            }
            JSONArray packages = new JSONArray();
            for (ApplicationInfo info : context.getPackageManager().getInstalledApplications(0)) {
                packages.put(info.packageName);
            }
            new ApNetworkController(context).requestWithAppList(23, "https://api.example/ap/v1/sdk/media/installedapps", "app_list", packages, listener);
        } catch (Exception e) {
            AdLog.writeLog(context, "InstalledAppCollector", "startCollect : " + e, 0);
        }
    }

    public static void savePeriod(Context context, long timestamp, int periodHours) {
        SharedPreferenceHelper prefs = SharedPreferenceHelper.getInstance();
        prefs.putLong(context, "adpopcorn_collect_apps", "timestamp", timestamp);
        prefs.putInt(context, "adpopcorn_collect_apps", "period_hours", periodHours);
    }
}
