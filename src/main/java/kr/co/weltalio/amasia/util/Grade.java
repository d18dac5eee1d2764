/*
 * Maps the server's grade number to display resources and two fee rates. fromValue finds the
 * constant by a linear search over values() and falls back to GRADE1, and getBaseGrade steps to
 * the next value up. Several getters return the same name, label, colour or icon as another
 * getter.
 */
package kr.co.weltalio.amasia.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import kr.co.weltalio.amasia.R;

/**
 * User grade. Male users climb from GRADE1 to GRADE5; female users are GRADE_FEMALE, or
 * GRADE_PUBLISHER once they publish. The server sends the grade as its value.
 */
public enum Grade {
    /**
     * Columns: server value, name string, hex colour, icon, background ring, commission rate,
     * exchange fee rate. Each value from 1 to 7 is used exactly once, which fromValue's
     * first-match search relies on.
     */
    GRADE1(1, R.string.grade_name_1, "#8D6E63", R.drawable.grade_icon_1, R.drawable.grade_bg_1, 0.30d, 0.35d),
    GRADE2(2, R.string.grade_name_2, "#78909C", R.drawable.grade_icon_2, R.drawable.grade_bg_2, 0.28d, 0.33d),
    GRADE3(3, R.string.grade_name_3, "#F9A825", R.drawable.grade_icon_3, R.drawable.grade_bg_3, 0.26d, 0.31d),
    GRADE4(4, R.string.grade_name_4, "#26A69A", R.drawable.grade_icon_4, R.drawable.grade_bg_4, 0.24d, 0.29d),
    GRADE5(5, R.string.grade_name_5, "#5C6BC0", R.drawable.grade_icon_5, R.drawable.grade_bg_5, 0.22d, 0.27d),
    GRADE_FEMALE(6, R.string.grade_name_female, "#EC407A", R.drawable.grade_icon_female, R.drawable.grade_bg_female, 0.30d, 0.35d),
    GRADE_PUBLISHER(7, R.string.grade_name_publisher, "#AB47BC", R.drawable.grade_icon_publisher, R.drawable.grade_bg_publisher, 0.25d, 0.30d);

    private final int value;
    private final int nameRes;
    private final int color;
    private final int iconRes;
    private final int backgroundRes;
    private final double commissionRate;
    private final double exchangeFeeRate;

    Grade(int value, int nameRes, String color, int iconRes, int backgroundRes,
          double commissionRate, double exchangeFeeRate) {
        this.value = value;
        this.nameRes = nameRes;
        // parseColor runs when the enum class loads, so a malformed hex string makes the first use
        // of Grade fail.
        this.color = Color.parseColor(color);
        this.iconRes = iconRes;
        this.backgroundRes = backgroundRes;
        this.commissionRate = commissionRate;
        this.exchangeFeeRate = exchangeFeeRate;
    }

    /**
     * An unknown value falls back to GRADE1.
     */
    public static Grade fromValue(int value) {
        for (Grade grade : values()) {
            if (grade.value == value) return grade;
        }
        // Example: fromValue(0) and fromValue(9) match no constant and both return GRADE1.
        return GRADE1;
    }

    public int getValue() {
        return value;
    }

    /**
     * The grade the daily-reward notice compares with: the next male grade up. GRADE5 and the
     * female grades are their own base.
     */
    public Grade getBaseGrade() {
        // Example: GRADE2 (2) gives fromValue(3), which is GRADE3. GRADE5 (5), GRADE_FEMALE (6)
        // and GRADE_PUBLISHER (7) are not below 5, so each returns itself.
        return value < GRADE5.value ? fromValue(value + 1) : this;
    }

    public String getName(Context context) {
        return context.getString(nameRes);
    }

    /**
     * Same result as getName.
     */
    public String getText(Context context) {
        return getName(context);
    }

    public String getDisplayName(Context context) {
        return context.getString(R.string.grade_display_name, getName(context));
    }

    /**
     * Same result as getDisplayName: the name placed inside the grade_display_name format.
     */
    public String getLabel(Context context) {
        return getDisplayName(context);
    }

    public int getColor() {
        return color;
    }

    /**
     * The same colour int as getColor.
     */
    public int getTextColor() {
        return color;
    }

    public Drawable getIcon(Context context) {
        return ContextCompat.getDrawable(context, iconRes);
    }

    public Drawable getDrawable(Context context) {
        return getIcon(context);
    }

    /**
     * The ring drawn behind a profile image of this grade.
     */
    public Drawable getBackgroundDrawable(Context context) {
        return ContextCompat.getDrawable(context, backgroundRes);
    }

    /**
     * Both rates are fractions, not percents: GRADE3's 0.26 stands for 26 percent.
     */
    public double getCommissionRate() {
        return commissionRate;
    }

    public double getExchangeFeeRate() {
        return exchangeFeeRate;
    }
}
