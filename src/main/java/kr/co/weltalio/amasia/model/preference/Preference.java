/*
 * Defines the fixed set of individual preference codes, each a leaf item of the IPreference model,
 * and the conversions around them. A constant's name is its raw value, so byRawValue turns a
 * stored code back into a constant and toStringArray turns a list of items into a JSON array of
 * codes. getUIName maps each constant to the string resource of the same name for display, and
 * getDrawable supplies no icon. getGroup scans every PreferenceGroup for the given gender and
 * returns the first whose list holds this constant, so group membership is decided by
 * PreferenceGroup and not stored here.
 */
package kr.co.weltalio.amasia.model.preference;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.List;

import org.json.JSONArray;

import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.util.Gender;

/**
 * Preference 으로 부터 PreferenceGroup 을 가져올 수 있음
 * @see PreferenceGroup
 */
public enum Preference implements IPreference {
    /**
     * Each constant's name is used three ways: as the raw value written by rawValue, as the string
     * matched in byRawValue, and as the R.string field read in getUIName. Renaming or adding a
     * constant therefore needs a matching case in both switches and a string resource of the same
     * name. Values already serialized with an old name stop resolving.
     */
    A00,
    A01,
    A02,
    A03,
    A04,
    A05,
    A06,
    A07,
    B00,
    B01,
    B02,
    B03,
    B04,
    B05,
    B06,
    B07,
    B08,
    B09,
    B10,
    B11,
    B12,
    B13,
    B14,
    B15,
    C00,
    C01,
    C02,
    C03,
    C04,
    C05,
    C06,
    C07,
    C08,
    C09,
    C10,
    C11,
    C12,
    C13,
    C14,
    C15,
    C16,
    C17,
    C18,
    C19,
    C20,
    C21,
    C22,
    C23,
    C24,
    C25,
    C26,
    C27,
    C28,
    C29,
    C30,
    C31,
    C32,
    C33,
    C34,
    C35,
    C36,
    D00,
    D01,
    D02,
    D03,
    D04,
    D05,
    D06,
    D07,
    E00,
    E01,
    E02,
    E03,
    E04,
    E05,
    E06,
    E07,
    F00,
    F01,
    F02,
    F03,
    F04,
    F05,
    F06,
    F07,
    F08,
    F09,
    F10,
    G00,
    G01,
    G02,
    G03,
    G04,
    G05,
    G06,
    G07,
    G08,
    G09,
    G10,
    H00,
    H01,
    H02,
    H03,
    H04,
    H05,
    H06,
    H07;

    /**
     * 문자열 값으로 Preference 를 찾음
     *
     * @param value 예: "A00"
     * @return 일치하는 Preference, 없으면 null
     * @see Preference
     */
    public static Preference byRawValue(String value) {
        // A switch on a String compares with equals, so matching is exact and case sensitive.
        // "a00" or " A00" falls to the default and gives null. A null argument throws
        // NullPointerException before any case is tested. Every case returns the constant of the
        // same name, so byRawValue(p.rawValue()) == p holds for each constant.
        switch (value) {
            case "A00":
                return A00;
            case "A01":
                return A01;
            case "A02":
                return A02;
            case "A03":
                return A03;
            case "A04":
                return A04;
            case "A05":
                return A05;
            case "A06":
                return A06;
            case "A07":
                return A07;
            case "B00":
                return B00;
            case "B01":
                return B01;
            case "B02":
                return B02;
            case "B03":
                return B03;
            case "B04":
                return B04;
            case "B05":
                return B05;
            case "B06":
                return B06;
            case "B07":
                return B07;
            case "B08":
                return B08;
            case "B09":
                return B09;
            case "B10":
                return B10;
            case "B11":
                return B11;
            case "B12":
                return B12;
            case "B13":
                return B13;
            case "B14":
                return B14;
            case "B15":
                return B15;
            case "C00":
                return C00;
            case "C01":
                return C01;
            case "C02":
                return C02;
            case "C03":
                return C03;
            case "C04":
                return C04;
            case "C05":
                return C05;
            case "C06":
                return C06;
            case "C07":
                return C07;
            case "C08":
                return C08;
            case "C09":
                return C09;
            case "C10":
                return C10;
            case "C11":
                return C11;
            case "C12":
                return C12;
            case "C13":
                return C13;
            case "C14":
                return C14;
            case "C15":
                return C15;
            case "C16":
                return C16;
            case "C17":
                return C17;
            case "C18":
                return C18;
            case "C19":
                return C19;
            case "C20":
                return C20;
            case "C21":
                return C21;
            case "C22":
                return C22;
            case "C23":
                return C23;
            case "C24":
                return C24;
            case "C25":
                return C25;
            case "C26":
                return C26;
            case "C27":
                return C27;
            case "C28":
                return C28;
            case "C29":
                return C29;
            case "C30":
                return C30;
            case "C31":
                return C31;
            case "C32":
                return C32;
            case "C33":
                return C33;
            case "C34":
                return C34;
            case "C35":
                return C35;
            case "C36":
                return C36;
            case "D00":
                return D00;
            case "D01":
                return D01;
            case "D02":
                return D02;
            case "D03":
                return D03;
            case "D04":
                return D04;
            case "D05":
                return D05;
            case "D06":
                return D06;
            case "D07":
                return D07;
            case "E00":
                return E00;
            case "E01":
                return E01;
            case "E02":
                return E02;
            case "E03":
                return E03;
            case "E04":
                return E04;
            case "E05":
                return E05;
            case "E06":
                return E06;
            case "E07":
                return E07;
            case "F00":
                return F00;
            case "F01":
                return F01;
            case "F02":
                return F02;
            case "F03":
                return F03;
            case "F04":
                return F04;
            case "F05":
                return F05;
            case "F06":
                return F06;
            case "F07":
                return F07;
            case "F08":
                return F08;
            case "F09":
                return F09;
            case "F10":
                return F10;
            case "G00":
                return G00;
            case "G01":
                return G01;
            case "G02":
                return G02;
            case "G03":
                return G03;
            case "G04":
                return G04;
            case "G05":
                return G05;
            case "G06":
                return G06;
            case "G07":
                return G07;
            case "G08":
                return G08;
            case "G09":
                return G09;
            case "G10":
                return G10;
            case "H00":
                return H00;
            case "H01":
                return H01;
            case "H02":
                return H02;
            case "H03":
                return H03;
            case "H04":
                return H04;
            case "H05":
                return H05;
            case "H06":
                return H06;
            case "H07":
                return H07;
            // Unknown codes give null rather than the IllegalArgumentException that Enum.valueOf
            // would throw, so callers must null-check the result.
            default:
                return null;
        }
    }

    /**
     * Accepts any IPreference, not only Preference, and writes each element's rawValue in list
     * order. For example, a list of A00 then C12 yields ["A00","C12"]. An empty list yields "[]".
     * A null list, or a null element, throws NullPointerException when it is iterated or asked for
     * its raw value. Duplicates are kept as they appear.
     */
    public static String toStringArray(List<IPreference> preferences) {
        // A fresh array per call, so nothing is shared between calls and the method can be used
        // from any thread.
        JSONArray array = new JSONArray();
        // Iteration order is the list's order, which becomes the element order in the JSON text;
        // no sorting or deduplication happens here.
        for (IPreference pref : preferences) {
            // The cast selects the put overload that takes Object for the String raw value.
            array.put((Object) pref.rawValue());
        }

        // Writes the same JSON text to standard output, with no trailing newline, as a side effect
        // of every call.
        System.out.print(array.toString());

        // toString is called a second time rather than reused; both calls produce the same text
        // because the array is not changed in between.
        return array.toString();
    }


    /**
     * Returns the enum name, so the raw value is exactly the declared identifier, e.g. "B07". It
     * never changes at run time, which is why byRawValue can match on literal strings.
     */
    @Override
    public String rawValue() {
        return name();
    }

    /**
     * Every constant is a single item, never a container, so this is constant false. Code that
     * branches on isGroup can treat a Preference as a leaf.
     */
    @Override
    public boolean isGroup() {
        return false;
    }

    /**
     * 화면에 보여줄 이름을 문자열 리소스에서 가져옴
     *
     * @param context
     * @return 이 항목의 문자열 리소스 값
     */
    @Override
    public String getUIName(Context context) {
        // Left unassigned on purpose. Every case below sets it or the method returns, which
        // satisfies Java's definite-assignment rule before the getString call.
        int id;

        // Each constant selects the R.string field with its own name, e.g. C05 selects
        // R.string.C05. Every declared constant has a case here, so the text shown comes from the
        // app's resources and follows the device locale.
        switch (this) {
            case A00:
                id = R.string.A00;
                break;
            case A01:
                id = R.string.A01;
                break;
            case A02:
                id = R.string.A02;
                break;
            case A03:
                id = R.string.A03;
                break;
            case A04:
                id = R.string.A04;
                break;
            case A05:
                id = R.string.A05;
                break;
            case A06:
                id = R.string.A06;
                break;
            case A07:
                id = R.string.A07;
                break;
            case B00:
                id = R.string.B00;
                break;
            case B01:
                id = R.string.B01;
                break;
            case B02:
                id = R.string.B02;
                break;
            case B03:
                id = R.string.B03;
                break;
            case B04:
                id = R.string.B04;
                break;
            case B05:
                id = R.string.B05;
                break;
            case B06:
                id = R.string.B06;
                break;
            case B07:
                id = R.string.B07;
                break;
            case B08:
                id = R.string.B08;
                break;
            case B09:
                id = R.string.B09;
                break;
            case B10:
                id = R.string.B10;
                break;
            case B11:
                id = R.string.B11;
                break;
            case B12:
                id = R.string.B12;
                break;
            case B13:
                id = R.string.B13;
                break;
            case B14:
                id = R.string.B14;
                break;
            case B15:
                id = R.string.B15;
                break;
            case C00:
                id = R.string.C00;
                break;
            case C01:
                id = R.string.C01;
                break;
            case C02:
                id = R.string.C02;
                break;
            case C03:
                id = R.string.C03;
                break;
            case C04:
                id = R.string.C04;
                break;
            case C05:
                id = R.string.C05;
                break;
            case C06:
                id = R.string.C06;
                break;
            case C07:
                id = R.string.C07;
                break;
            case C08:
                id = R.string.C08;
                break;
            case C09:
                id = R.string.C09;
                break;
            case C10:
                id = R.string.C10;
                break;
            case C11:
                id = R.string.C11;
                break;
            case C12:
                id = R.string.C12;
                break;
            case C13:
                id = R.string.C13;
                break;
            case C14:
                id = R.string.C14;
                break;
            case C15:
                id = R.string.C15;
                break;
            case C16:
                id = R.string.C16;
                break;
            case C17:
                id = R.string.C17;
                break;
            case C18:
                id = R.string.C18;
                break;
            case C19:
                id = R.string.C19;
                break;
            case C20:
                id = R.string.C20;
                break;
            case C21:
                id = R.string.C21;
                break;
            case C22:
                id = R.string.C22;
                break;
            case C23:
                id = R.string.C23;
                break;
            case C24:
                id = R.string.C24;
                break;
            case C25:
                id = R.string.C25;
                break;
            case C26:
                id = R.string.C26;
                break;
            case C27:
                id = R.string.C27;
                break;
            case C28:
                id = R.string.C28;
                break;
            case C29:
                id = R.string.C29;
                break;
            case C30:
                id = R.string.C30;
                break;
            case C31:
                id = R.string.C31;
                break;
            case C32:
                id = R.string.C32;
                break;
            case C33:
                id = R.string.C33;
                break;
            case C34:
                id = R.string.C34;
                break;
            case C35:
                id = R.string.C35;
                break;
            case C36:
                id = R.string.C36;
                break;
            case D00:
                id = R.string.D00;
                break;
            case D01:
                id = R.string.D01;
                break;
            case D02:
                id = R.string.D02;
                break;
            case D03:
                id = R.string.D03;
                break;
            case D04:
                id = R.string.D04;
                break;
            case D05:
                id = R.string.D05;
                break;
            case D06:
                id = R.string.D06;
                break;
            case D07:
                id = R.string.D07;
                break;
            case E00:
                id = R.string.E00;
                break;
            case E01:
                id = R.string.E01;
                break;
            case E02:
                id = R.string.E02;
                break;
            case E03:
                id = R.string.E03;
                break;
            case E04:
                id = R.string.E04;
                break;
            case E05:
                id = R.string.E05;
                break;
            case E06:
                id = R.string.E06;
                break;
            case E07:
                id = R.string.E07;
                break;
            case F00:
                id = R.string.F00;
                break;
            case F01:
                id = R.string.F01;
                break;
            case F02:
                id = R.string.F02;
                break;
            case F03:
                id = R.string.F03;
                break;
            case F04:
                id = R.string.F04;
                break;
            case F05:
                id = R.string.F05;
                break;
            case F06:
                id = R.string.F06;
                break;
            case F07:
                id = R.string.F07;
                break;
            case F08:
                id = R.string.F08;
                break;
            case F09:
                id = R.string.F09;
                break;
            case F10:
                id = R.string.F10;
                break;
            case G00:
                id = R.string.G00;
                break;
            case G01:
                id = R.string.G01;
                break;
            case G02:
                id = R.string.G02;
                break;
            case G03:
                id = R.string.G03;
                break;
            case G04:
                id = R.string.G04;
                break;
            case G05:
                id = R.string.G05;
                break;
            case G06:
                id = R.string.G06;
                break;
            case G07:
                id = R.string.G07;
                break;
            case G08:
                id = R.string.G08;
                break;
            case G09:
                id = R.string.G09;
                break;
            case G10:
                id = R.string.G10;
                break;
            case H00:
                id = R.string.H00;
                break;
            case H01:
                id = R.string.H01;
                break;
            case H02:
                id = R.string.H02;
                break;
            case H03:
                id = R.string.H03;
                break;
            case H04:
                id = R.string.H04;
                break;
            case H05:
                id = R.string.H05;
                break;
            case H06:
                id = R.string.H06;
                break;
            case H07:
                id = R.string.H07;
                break;
            // Reached only by a constant that has no case above. It then returns the enum's
            // toString, which is the constant name such as "A00", without using the context.
            // Because it returns here, id is never read unassigned.
            default:
                return super.toString();
        }
        // Resolves the chosen resource id through the given context. The context must be non-null
        // on every path except the default one above, or a NullPointerException is thrown here.
        return context.getString(id);
    }

    /**
     * @return null
     * @see IPreference
     */
    @Override
    public Drawable getDrawable(Context context) {
        // Every constant returns null, so any caller that draws icons for IPreference items must
        // handle a missing drawable for Preference entries.
        return null;
    }

    /**
     * Membership is computed on each call, not cached. The cost is one getPreferences call per
     * group, plus a linear contains scan of each returned list, until a match is found. Returns
     * null when no group lists this constant for the given gender.
     */
    public PreferenceGroup getGroup(Gender gender) {
        // Groups are visited in PreferenceGroup declaration order. If a constant is listed in more
        // than one group for the same gender, the earliest declared group wins and the rest are
        // never checked.
        for (PreferenceGroup group : PreferenceGroup.values()) {
            // The gender is passed through unchanged, so the same constant can belong to different
            // groups, or to none, depending on the gender given.
            List<Preference> preferences = group.getPreferences(gender);

            // contains relies on equals, which for enum constants is identity, so a match means
            // this exact constant is in the group's list.
            if (preferences.contains(this)) {
                return group;
            }
        }

        // Reached when no group's list for this gender contains the constant. Callers must
        // null-check before using the group.
        return null;
    }

}
