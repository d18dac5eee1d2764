/*
 * Defines eight preference groups, A to H, that act as section headers for their member Preference
 * values. getAll builds one flat list in which each group is followed by its members, in the order
 * A, B, C, H, D, E, F, G rather than declaration order. Each group also supplies a display string,
 * an icon from Android resources, a maximum selection count and its member list. For D and E, that
 * member list depends on the gender passed in. Groups and members share IPreference so one list
 * can hold both, and isGroup tells them apart.
 */
package kr.co.weltalio.amasia.model.preference;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.util.Gender;

public enum PreferenceGroup implements IPreference {
    A, B, C, D, E, F, G, H;

    /**
     * For a non-male gender the result starts with A followed by A00..A07 (9 entries), then B with
     * its 16 members, then C with 37. The full list has 8 headers plus 107 members, 115 entries in
     * all. A caller that finds groups by position must follow this A, B, C, H, D, E, F, G order.
     */
    public static List<IPreference> getAll(Gender gender) {

        List<IPreference> list = new ArrayList<>();

        list.add(A);
        list.addAll(A.getPreferences(gender));

        list.add(B);
        list.addAll(B.getPreferences(gender));

        list.add(C);
        list.addAll(C.getPreferences(gender));

        list.add(H);
        list.addAll(H.getPreferences(gender));

        list.add(D);
        list.addAll(D.getPreferences(gender));

        list.add(E);
        list.addAll(E.getPreferences(gender));

        list.add(F);
        list.addAll(F.getPreferences(gender));

        list.add(G);
        list.addAll(G.getPreferences(gender));

        return list;
    }

    @Override
    public String rawValue() {
        return name();
    }

    @Override
    public boolean isGroup() {
        return true;
    }

    @Override
    public String getUIName(Context context) {
        int resId = 0;

        switch (this) {
            case A:
                resId = R.string.group_a;
                break;
            case B:
                resId = R.string.group_b;
                break;
            case C:
                resId = R.string.group_c;
                break;
            case D:
                resId = R.string.group_d;
                break;
            case E:
                resId = R.string.group_e;
                break;
            case F:
                resId = R.string.group_f;
                break;
            case G:
                resId = R.string.group_g;
                break;
            case H:
                resId = R.string.group_h;
                break;
        }

        if (resId == 0) return "";

        return context.getString(resId);
    }

    @Override
    public Drawable getDrawable(Context context) {
        int resId = 0;

        switch (this) {
            case A:
                resId = R.drawable.icon_goal;
                break;
            case B:
                resId = R.drawable.icon_language;
                break;
            case C:
                resId = R.drawable.icon_hobby;
                break;
            case D:
                resId = R.drawable.icon_style;
                break;
            case E:
                resId = R.drawable.icon_style_2;
                break;
            case F:
                resId = R.drawable.icon_personality;
                break;
            case G:
                resId = R.drawable.icon_work;
                break;
            case H:
                resId = R.drawable.icon_religion;
                break;
        }

        if (resId == 0) return null;

        return ContextCompat.getDrawable(context, resId);
    }

    /**
     * A, B and C allow 5 selections and D, E and F allow 3. G and H match no case and keep the
     * default of 1.
     */
    public int getMaxCount() {
        int max = 1;
        switch (this) {
            case A:
            case B:
            case C:
                max = 5;
                break;
            case D:
            case E:
            case F:
                max = 3;
                break;
        }

        return max;
    }

    /**
     * Every case replaces the initial ArrayList with a fixed-size Arrays.asList list, so callers
     * cannot add or remove items without an UnsupportedOperationException. getAll avoids this by
     * copying the items into its own ArrayList with addAll.
     */
    public List<Preference> getPreferences(Gender gender) {
        List<Preference> preferences = new ArrayList<Preference>();

        switch (this) {

            case A:
                preferences = Arrays.asList(Preference.A00, Preference.A01, Preference.A02, Preference.A03, Preference.A04, Preference.A05, Preference.A06, Preference.A07);
                break;

            case B:
                preferences = Arrays.asList(Preference.B00, Preference.B01, Preference.B02, Preference.B03, Preference.B04, Preference.B05, Preference.B06, Preference.B07, Preference.B08, Preference.B09,
                        Preference.B10, Preference.B11, Preference.B12, Preference.B13, Preference.B14, Preference.B15);
                break;

            case C:
                preferences = Arrays.asList(Preference.C00, Preference.C01, Preference.C02, Preference.C03, Preference.C04, Preference.C05, Preference.C06, Preference.C07, Preference.C08,
                        Preference.C09, Preference.C10, Preference.C11, Preference.C12, Preference.C13, Preference.C14, Preference.C15, Preference.C16, Preference.C17, Preference.C18,
                        Preference.C19, Preference.C20, Preference.C21, Preference.C22, Preference.C23, Preference.C24, Preference.C25, Preference.C26, Preference.C27, Preference.C28,
                        Preference.C29, Preference.C30, Preference.C31, Preference.C32, Preference.C33, Preference.C34, Preference.C35, Preference.C36);
                break;

            // D and E swap their preference lists for male users
            case D:
                // With Gender.MALE the D header gets E00..E07 and the E header gets D00..D07. Any
                // other value, null included, fails this equality test and gets the matching
                // letters.
                if (gender == Gender.MALE) {
                    preferences = Arrays.asList(Preference.E00, Preference.E01, Preference.E02, Preference.E03, Preference.E04, Preference.E05, Preference.E06, Preference.E07);
                } else {
                    preferences = Arrays.asList(Preference.D00, Preference.D01, Preference.D02, Preference.D03, Preference.D04, Preference.D05, Preference.D06, Preference.D07);
                }
                break;

            case E:
                if (gender == Gender.MALE) {
                    preferences = Arrays.asList(Preference.D00, Preference.D01, Preference.D02, Preference.D03, Preference.D04, Preference.D05, Preference.D06, Preference.D07);
                } else {
                    preferences = Arrays.asList(Preference.E00, Preference.E01, Preference.E02, Preference.E03, Preference.E04, Preference.E05, Preference.E06, Preference.E07);
                }
                break;

            case F:
                preferences = Arrays.asList(Preference.F00, Preference.F01, Preference.F02, Preference.F03, Preference.F04, Preference.F05, Preference.F06, Preference.F07, Preference.F08,
                        Preference.F09, Preference.F10);
                break;

            case G:
                preferences = Arrays.asList(Preference.G00, Preference.G01, Preference.G02, Preference.G03, Preference.G04, Preference.G05, Preference.G06, Preference.G07, Preference.G08,
                        Preference.G09, Preference.G10);
                break;

            case H:
                preferences = Arrays.asList(Preference.H00, Preference.H01, Preference.H02, Preference.H03, Preference.H04, Preference.H05, Preference.H06, Preference.H07);
                break;
        }

        return preferences;
    }
}
