// Stand-in for the IGAWorks adpopcorn SDK's com.igaworks.adpopcorn.style.StyleConfig: the offer
// wall style table. Holds the defaults below; ApStyleManager overwrites entries. Colours are kept
// as Integer or "#rrggbb" and read either way.
package com.igaworks.adpopcorn.style;

import android.graphics.Color;

import java.util.HashMap;
import java.util.Map;

public class StyleConfig {
    private static StyleConfig instance;
    private final Map<String, Object> values = new HashMap<>();

    private StyleConfig() {
        put("DISABLE_CAMPAIGN_BADGE", false);
        put("ENABLE_REWARD_HISTORY_DIALOG_TOP_BAR_SHADOW", true);
        put("OFFERWALL_NAVIGATION_TOP_BAR_MODE", false);
        put("OFFERWALL_TOSS_MEDIA_MODE", false);
        put("TOP_BAR_TEXT_BOLD", true);

        put("OFFERWALL_THEME_COLOR", "#3182f6");
        put("TOP_BAR_BG_COLOR", "#3182f6");
        put("TOP_BAR_TEXT_COLOR", "#ffffff");
        put("TOP_BAR_TEXT_SIZE_DP", 17);
        put("TOP_BAR_HEIGHT", 50);
        put("TOP_BAR_BACK_BTN_RESOURCE_ID", -100);
        put("TOP_BAR_CLOSE_BTN_RESOURCE_ID", -100);
        put("TOP_BAR_BACK_BTN_L_PADDING", 10);
        put("TOP_BAR_BACK_BTN_R_PADDING", 10);
        put("TOP_BAR_BACK_BTN_RESOURCE_SIZE", new APSize(24, 24));
        put("TOP_BAR_CLOSE_BTN_RESOURCE_SIZE", new APSize(24, 24));
        put("DIALOG_BG_OPACITY", 70);

        put("CAMPAIGN_LIST_BG_COLOR", "#f5f5f5");
        put("CAMPAIGN_LIST_DIVIDER_COLOR", "#e9e9ee");
        put("CAMPAIGN_LIST_TITLE_TEXT_COLOR", "#000000");
        put("CAMPAIGN_LIST_TITLE_TEXT_SIZE_DP", 14);
        put("CAMPAIGN_LIST_BADGE_TEXT_SIZE_DP", 10);
        put("CAMPAIGN_LIST_REWARD_VIEW_LINE_COLOR", "#3182f6");
        put("CAMPAIGN_LIST_REWARD_VIEW_TEXT_COLOR", "#3182f6");
        put("CAMPAIGN_LIST_REWARD_VIEW_CHECKED_TEXT_COLOR", "#ffffff");
        put("CAMPAIGN_LIST_REWARD_VIEW_TEXT_SIZE_DP", 12);
        put("CAMPAIGN_LIST_REWARD_VIEW_CORNER_ROUND_DP", 3);
        put("CAMPAIGN_LIST_REWARD_VIEW_STROKE_DP", 1);
        put("REWARD_VIEW_LINE_COLOR", "#3182f6");
        put("COMING_SOON_LAYOUT_BG_COLOR", "#99000000");
        put("CAMPAIGN_LIST_APP_ICON_SIZE", new APSize(64, 64));
        put("CAMPAIGN_LIST_BADGE_SIZE", new APSize(40, 20));
        put("CAMPAIGN_LIST_COMING_SOON_BADGE_SIZE", new APSize(60, 20));
        put("CAMPAIGN_LIST_REWARD_VIEW_SIZE", new APSize(70, 28));
        put("OFFERWALL_LIST_ITEM_HEIGHT", 84);
        put("OFFERWALL_LIST_ITEM_DIVIDER_HEIGHT", 1);
        put("FEED_OFFERWALL_LIST_REWARD_ICON_COLOR", "#3182f6");
        put("FEED_OFFERWALL_LIST_REWARD_ICON_RESOURCE_ID", -100);
        put("FEED_OFFERWALL_LIST_REWARD_ICON_RESOURCE_SIZE", new APSize(16, 16));

        put("REWARD_HISTORY_DIALOG_TOP_PADDING", 10);
        put("REWARD_HISTORY_DIALOG_LR_PADDING", 15);
        put("REWARD_HISTORY_DIALOG_TABLE_DIVIDER_COLOR", "#e9e9ee");
        put("REWARD_HISTORY_DIALOG_TABLE_HEAD_BG_COLOR", "#f5f5f5");
        put("REWARD_HISTORY_DIALOG_TABLE_HEAD_TEXT_COLOR", "#585865");
        put("REWARD_HISTORY_DIALOG_TABLE_HEAD_TEXT_SIZE_DP", 13);
        put("REWARD_HISTORY_DIALOG_TABLE_ROW_TEXT_COLOR", "#3b3b46");
        put("REWARD_HISTORY_DIALOG_TABLE_ROW_TEXT_SIZE_DP", 13);
        put("REWARD_HISTORY_DIALOG_TABLE_ROW_REWARD_TEXT_COLOR", "#3182f6");
        put("REWARD_HISTORY_DIALOG_TABLE_ROW_REWARD_TEXT_SIZE_DP", 13);
    }

    public static synchronized StyleConfig getInstance() {
        if (instance == null) {
            instance = new StyleConfig();
        }
        return instance;
    }

    void put(String key, Object value) {
        values.put(key, value);
    }

    void putColor(String key, int color) {
        values.put(key, color);
    }

    public boolean getBoolean(String key) {
        Object value = values.get(key);
        return value instanceof Boolean && (Boolean) value;
    }

    // A colour kept as text is parsed; an unknown key reads as 0.
    public int getInt(String key) {
        Object value = values.get(key);
        if (value instanceof Integer) {
            return (Integer) value;
        }
        if (value instanceof String) {
            return Color.parseColor((String) value);
        }
        return 0;
    }

    // A colour kept as an int comes back as "#aarrggbb", which Color.parseColor reads.
    public String getString(String key) {
        Object value = values.get(key);
        if (value instanceof Integer) {
            return String.format("#%08x", (Integer) value);
        }
        return value != null ? value.toString() : null;
    }

    public APSize getSize(String key) {
        Object value = values.get(key);
        return value instanceof APSize ? (APSize) value : new APSize(0, 0);
    }
}
