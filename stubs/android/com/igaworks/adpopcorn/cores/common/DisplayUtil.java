// Stand-in for the IGAWorks adpopcorn SDK class com.igaworks.adpopcorn.cores.common.DisplayUtil: dp conversion and the
// screen's scale against the SDK's 720x1280 design size, taken from the activity given to init.
package com.igaworks.adpopcorn.cores.common;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

public class DisplayUtil {
    private static int screenWidth = 720;
    private static int screenHeight = 1280;

    public static void init(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        screenWidth = Math.min(metrics.widthPixels, metrics.heightPixels);
        screenHeight = Math.max(metrics.widthPixels, metrics.heightPixels);
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static float getWidthScale() {
        return screenWidth / 720f;
    }

    public static float getHeightScale() {
        return screenHeight / 1280f;
    }

    public static int getScreenWidth() {
        return screenWidth;
    }
}
