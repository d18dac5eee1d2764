// Stand-in for the IGAWorks adpopcorn add-on's com.igaworks.adpopcorn.IgawAdpopcornAddOn: reads the
// device IMEI when READ_PHONE_STATE is granted, else gives null.
package com.igaworks.adpopcorn;

import android.content.Context;
import android.telephony.TelephonyManager;

public class IgawAdpopcornAddOn {

    public static String getIMEI(Context context) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return telephonyManager.getDeviceId();
        } catch (Exception e) {
            return null;
        }
    }
}
