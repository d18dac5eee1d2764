// Stand-in for the IGAWorks adpopcorn SDK's com.igaworks.adpopcorn.style.ApStyleManager: the app's
// offer wall theming, stored in StyleConfig where the SDK's views read it.
package com.igaworks.adpopcorn.style;

public class ApStyleManager {

    public static void setThemeColor(int color) {
        StyleConfig.getInstance().putColor("OFFERWALL_THEME_COLOR", color);
    }

    public static void setOfferwallTitleBackgroundColor(int color) {
        StyleConfig.getInstance().putColor("TOP_BAR_BG_COLOR", color);
    }

    public static void setOfferwallTitleColor(int color) {
        StyleConfig.getInstance().putColor("TOP_BAR_TEXT_COLOR", color);
    }

    public static void setOfferwallTitle(String title) {
        StyleConfig.getInstance().put("OFFERWALL_TITLE", title);
    }
}
