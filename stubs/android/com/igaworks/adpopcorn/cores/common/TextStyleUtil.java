// Stand-in for the IGAWorks adpopcorn SDK class com.igaworks.adpopcorn.cores.common.TextStyleUtil:
// applies text, size, colour and lines to a TextView, and gives the campaign-type badge look.
package com.igaworks.adpopcorn.cores.common;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

import com.igaworks.adpopcorn.style.StyleConfig;

public class TextStyleUtil {

    // maxLines 0 leaves the line count open; bold wins over typefaceStyle.
    public static void applyStyle(TextView textView, String text, int textSizeDp, int textColor, Typeface typeface, int typefaceStyle, int maxLines, TextUtils.TruncateAt truncateAt, boolean bold) {
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizeDp);
        textView.setTextColor(textColor);
        textView.setTypeface(typeface, bold ? Typeface.BOLD : typefaceStyle);
        if (maxLines > 0) {
            textView.setMaxLines(maxLines);
            textView.setEllipsize(truncateAt);
        }
    }

    public static int getTextColor(int campaignType) {
        return Color.WHITE;
    }

    public static int getBadgeBackgroundColor(int campaignType) {
        if (isVideo(campaignType)) {
            return Color.parseColor("#ff6b6b");
        }
        return StyleConfig.getInstance().getInt("OFFERWALL_THEME_COLOR");
    }

    // Types 16, 26 and 27 are video, 7 and 23 action, 25 event campaigns; the rest are installs.
    public static String getBadgeText(ResourceStrings strings, int campaignType) {
        if (isVideo(campaignType)) {
            return strings.videoLabel;
        }
        if (campaignType == 7 || campaignType == 23) {
            return strings.actionLabel;
        }
        if (campaignType == 25) {
            return strings.eventLabel;
        }
        return strings.installLabel;
    }

    private static boolean isVideo(int campaignType) {
        return campaignType == 16 || campaignType == 26 || campaignType == 27;
    }
}
