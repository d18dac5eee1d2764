// Stand-in for the IGAWorks adpopcorn SDK class com.igaworks.adpopcorn.cores.common.CpiChecker: remembers the first
// advertising id seen and reports when a later one differs (the ad id was reset). The server's
// reset signal forgets it.
package com.igaworks.adpopcorn.cores.common;

import android.content.Context;

import com.igaworks.adpopcorn.cores.SharedPreferenceHelper;

public class CpiChecker {

    public static boolean checkCpi(Context context, String adid) {
        SharedPreferenceHelper prefs = SharedPreferenceHelper.getInstance();
        String savedAdid = prefs.getString2(context, "adpopcorn_cpi_check", "first_adid", "");
        if (savedAdid.length() == 0) {
            prefs.putString(context, "adpopcorn_cpi_check", "first_adid", adid);
            return false;
        }
        return !savedAdid.equals(adid);
    }

    public static void reset(Context context) {
        SharedPreferenceHelper.getInstance().clearPreferences(context, "adpopcorn_cpi_check");
    }
}
