/*
 * Fixed catalog of the filter choices used for member recommendation, grouped by letter prefix per
 * RecommendMethod. listOptions returns the choices to show for a method; getMethod gives the
 * string value a choice stands for; getLabel gives its localized text from a string resource named
 * after the constant. The STYLE choices depend on the signed-in user's gender, read from
 * UserSession. HOT, NEW and ONLINE return the RecommendMethod constant itself as their only
 * option.
 */
package kr.co.weltalio.amasia.main.membergrid.recommend;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

import app.session.UserSession;
import kr.co.weltalio.amasia.R;
import kr.co.weltalio.amasia.util.Gender;

/**
 * Constants are grouped by letter, and each letter belongs to one method in listOptions. Every
 * constant has its own case in getMethod and getLabel, so a new constant needs a case in both and
 * a string resource of the same name.
 */
public enum RecommendOption implements RecommendOptionItem {
    /**
     * A00 to A07 are the eight PURPOSE options; getMethod gives their lowercase names, such as
     * "a03".
     */
    A00,
    A01,
    A02,
    A03,
    A04,
    A05,
    A06,
    A07,
    /**
     * B00 to B15 are the sixteen LANGUAGE options, also given as lowercase names.
     */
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
    /**
     * C00 to C36 are the thirty-seven INTEREST options, the largest group, given as lowercase
     * names such as "c12".
     */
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
    /**
     * D00 to D07 are the STYLE options offered when the session user's gender is MALE.
     */
    D00,
    D01,
    D02,
    D03,
    D04,
    D05,
    D06,
    D07,
    /**
     * E00 to E07 are the STYLE options offered for every other gender value. They use the same
     * lowercase-name values as the D group.
     */
    E00,
    E01,
    E02,
    E03,
    E04,
    E05,
    E06,
    E07,
    /**
     * F00 to F10 are the eleven PERSONALITY options.
     */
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
    /**
     * G00 to G10 are the eleven JOB options.
     */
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
    /**
     * H00 to H07 are the eight RELIGION options.
     */
    H00,
    H01,
    H02,
    H03,
    H04,
    H05,
    H06,
    H07,
    /**
     * I00 to I12 are the thirteen OVERSEAS options. getMethod maps each to a fixed code string
     * instead of its name, and listOptions shows them in an order unrelated to their numbering.
     */
    I00,
    I01,
    I02,
    I03,
    I04,
    I05,
    I06,
    I07,
    I08,
    I09,
    I10,
    I11,
    I12,
    /**
     * J00 to J16 are the seventeen AREA options, whose getMethod values are Korean place-name
     * strings.
     */
    J00,
    J01,
    J02,
    J03,
    J04,
    J05,
    J06,
    J07,
    J08,
    J09,
    J10,
    J11,
    J12,
    J13,
    J14,
    J15,
    J16,
    /**
     * K00 to K03 are the four AGE options, whose values are the strings "20" to "50".
     */
    K00,
    K01,
    K02,
    K03,
    /**
     * L00 and L01 are the two SECRETALBUM options.
     */
    L00,
    L01,
    /**
     * M00 and M01 are the two DISTANCE options. Unlike the A to H groups, getMethod returns their
     * names unchanged, so the value keeps its capital letter.
     */
    M00,
    M01;

    /**
     * Returns the options to show for one method, in display order. Each list comes from
     * Arrays.asList, so callers get a fixed-size list that rejects add and remove.
     */
    public static List<RecommendOptionItem> listOptions(RecommendMethod method) {
        switch (method){
            case PURPOSE:
                return Arrays.<RecommendOptionItem>asList(
                        A00, A01, A02, A03,
                        A04, A05, A06, A07
                );
            // DISTANCE offers only M00 and M01, the two constants whose getMethod value is their
            // uppercase name.
            case DISTANCE:
                return Arrays.<RecommendOptionItem>asList(
                        M00, M01
                );
            case LANGUAGE:
                return Arrays.<RecommendOptionItem>asList(
                        B00, B01, B02, B03,
                        B04, B05, B06, B07,
                        B08, B09, B10, B11,
                        B12, B13, B14, B15
                );
            // INTEREST lists all thirty-seven C constants in numeric order, so the entry at
            // position i is the C constant numbered i.
            case INTEREST:
                return Arrays.<RecommendOptionItem>asList(
                        C00, C01, C02, C03,
                        C04, C05, C06, C07,
                        C08, C09, C10, C11,
                        C12, C13, C14, C15,
                        C16, C17, C18, C19,
                        C20, C21, C22, C23,
                        C24, C25, C26, C27,
                        C28, C29, C30, C31,
                        C32, C33, C34, C35,
                        C36
                );
            case STYLE:
                // The gender is read at call time from UserSession, so the session user must be
                // set before STYLE is requested. MALE picks the D group; any other value,
                // including a null gender, picks the E group.
                if(UserSession.getInstance().user.getGender() == Gender.MALE) {
                    return Arrays.<RecommendOptionItem>asList(
                            D00, D01, D02, D03,
                            D04, D05, D06, D07
                    );
                } else {
                    // The E list is as long as the D list, so code that indexes STYLE options sees
                    // eight entries for either gender.
                    return Arrays.<RecommendOptionItem>asList(
                            E00, E01, E02, E03,
                            E04, E05, E06, E07
                    );
                }
            // PERSONALITY and JOB each list eleven constants in numeric order.
            case PERSONALITY:
                return Arrays.<RecommendOptionItem>asList(
                        F00, F01, F02, F03,
                        F04, F05, F06, F07,
                        F08, F09, F10
                );
            case JOB:
                return Arrays.<RecommendOptionItem>asList(
                        G00, G01, G02, G03, G04,
                        G05, G06, G07, G08, G09,
                        G10
                );
            case RELIGION:
                return Arrays.<RecommendOptionItem>asList(
                        H00, H01, H02, H03,
                        H04, H05, H06, H07
                );
            // This order is the display order: I00 first, then I06, I03, I11 and I12 (given as
            // "other") before the rest. The enum ordinal is therefore not a sort key for this
            // method.
            case OVERSEAS:
                return Arrays.<RecommendOptionItem>asList(
                        I00, I06, I03, I11, I12,
                        I01, I04, I05, I10,
                        I07, I08, I02, I09

                );
            // AREA lists J00 to J16 in numeric order.
            case AREA:
                return Arrays.<RecommendOptionItem>asList(
                        J00, J01, J02, J03,
                        J04, J05, J06, J07,
                        J08, J09, J10, J11,
                        J12, J13, J14, J15,
                        J16
                );
            // SECRETALBUM offers L00 and L01, valued "ko" and "other".
            case SECRETALBUM:
                return Arrays.<RecommendOptionItem>asList(
                        L00, L01
                );
            // AGE offers four items, valued "20", "30", "40" and "50".
            case AGE:
                return Arrays.<RecommendOptionItem>asList(
                        K00, K01, K02, K03
                );
            case HOT:
                // HOT, NEW and ONLINE have no sub-options, so the method constant itself is the
                // single item. This compiles only because RecommendMethod also implements
                // RecommendOptionItem.
                return Arrays.<RecommendOptionItem>asList(RecommendMethod.HOT);
            case NEW:
                return Arrays.<RecommendOptionItem>asList(RecommendMethod.NEW);
            case ONLINE:
                return Arrays.<RecommendOptionItem>asList(RecommendMethod.ONLINE);
            default:
                // Any other method gets an empty list, so a caller shows no options rather than
                // failing.
                return Arrays.asList();
        }
    }

    /**
     * Gives the string value an option stands for. The long fall-through list covers every
     * constant in the A to H groups, and each returns its lowercase name; for example, G07 gives
     * "g07" and E03 gives "e03".
     */
    @Override
    public String getMethod() {
        switch (this) {
            case G00:
            case G01:
            case G02:
            case G03:
            case G04:
            case G05:
            case G06:
            case G07:
            case G08:
            case G09:
            case G10:
            case A00:
            case F00:
            case C00:
            case H00:
            case H01:
            case H02:
            case H03:
            case H04:
            case H05:
            case H06:
            case H07:
            case A01:
            case F01:
            case C01:
            case A02:
            case F02:
            case C02:
            case A03:
            case F03:
            case C03:
            case A04:
            case F04:
            case C04:
            case A05:
            case F05:
            case C05:
            case A06:
            case F06:
            case C06:
            case A07:
            case F07:
            case C07:
            case F08:
            case B00:
            case C08:
            case F09:
            case B01:
            case C09:
            case F10:
            case B02:
            case C10:
            case B03:
            case C11:
            case D01:
            case E01:
            case B04:
            case C12:
            case D00:
            case E00:
            case B05:
            case C13:
            case D02:
            case E02:
            case B06:
            case C14:
            case D03:
            case E03:
            case B07:
            case C15:
            case D04:
            case E04:
            case B08:
            case C16:
            case D05:
            case E05:
            case B09:
            case C17:
            case D06:
            case E06:
            case B10:
            case C18:
            case D07:
            case E07:
            case B11:
            case C19:
            case B12:
            case C20:
            case B13:
            case C21:
            case B14:
            case C22:
            case B15:
            case C23:
            case C24:
            case C25:
            case C26:
            case C27:
            case C28:
            case C29:
            case C30:
            case C31:
            case C32:
            case C33:
            case C34:
            case C35:
            case C36:
                // These names contain only the letters A to H and digits, so lowercasing gives the
                // same result in any default locale; for example, B15 gives "b15".
                return name().toLowerCase();
            // Overseas options map to fixed lowercase codes, except I11, which gives "us/ca", and
            // I12, which gives "other". I12 and L01 share the value "other", so the string alone
            // does not show which method it came from.
            case I00:
                return "kr";
            case I01:
                return "jp";
            case I02:
                return "cn";
            case I03:
                return "ph";
            case I04:
                return "th";
            case I05:
                return "vn";
            case I06:
                return "tw";
            case I07:
                return "id";
            case I08:
                return "my";
            case I09:
                return "in";
            case I10:
                return "ru";
            case I11:
                return "us/ca";
            case I12:
                return "other";
            case M00:
            case M01:
                // For an enum without its own toString, super.toString() is the constant name, so
                // M00 gives "M00" with its capital letter.
                return super.toString();
            // Area options return these Korean strings exactly as written; changing a literal
            // changes the value getMethod returns.
            case J00:
                return "서울특별시";
            case J01:
                return "부산광역시";
            case J02:
                return "인천광역시";
            case J03:
                return "대전광역시";
            case J04:
                return "대구광역시";
            case J05:
                return "광주광역시";
            case J06:
                return "울산광역시";
            case J07:
                return "경기도";
            case J08:
                return "강원도";
            case J09:
                return "경상남도";
            case J10:
                return "경상북도";
            case J11:
                return "전라남도";
            case J12:
                return "전라북도";
            case J13:
                return "충청남도";
            case J14:
                return "충청북도";
            case J15:
                return "세종특별시";
            case J16:
                return "제주도";
            case K00:
                // Age options return bare number strings: K00 gives "20", and K03 gives "50".
                return "20";
            case K01:
                return "30";
            case K02:
                return "40";
            case K03:
                return "50";
            case L00:
                return "ko";
            case L01:
                return "other";
            // Every constant declared above has its own case, so this branch is reached only by a
            // constant without one, which then falls back to its plain name.
            default:
                return super.toString();
        }
    }

    /**
     * Looks up the display text through the given Context, so it follows the app's current locale.
     * Each constant reads the string resource with its own name; for example, C12 reads
     * R.string.C12.
     */
    @Override
    public String getLabel(Context context) {
        switch (this) {
            // PURPOSE
            case A00:
                return context.getString(R.string.A00);
            case A01:
                return context.getString(R.string.A01);
            case A02:
                return context.getString(R.string.A02);
            case A03:
                return context.getString(R.string.A03);
            case A04:
                return context.getString(R.string.A04);
            case A05:
                return context.getString(R.string.A05);
            case A06:
                return context.getString(R.string.A06);
            case A07:
                return context.getString(R.string.A07);
            // LANGUAGE
            case B00:
                return context.getString(R.string.B00);
            case B01:
                return context.getString(R.string.B01);
            case B02:
                return context.getString(R.string.B02);
            case B03:
                return context.getString(R.string.B03);
            case B04:
                return context.getString(R.string.B04);
            case B05:
                return context.getString(R.string.B05);
            case B06:
                return context.getString(R.string.B06);
            case B07:
                return context.getString(R.string.B07);
            case B08:
                return context.getString(R.string.B08);
            case B09:
                return context.getString(R.string.B09);
            case B10:
                return context.getString(R.string.B10);
            case B11:
                return context.getString(R.string.B11);
            case B12:
                return context.getString(R.string.B12);
            case B13:
                return context.getString(R.string.B13);
            case B14:
                return context.getString(R.string.B14);
            case B15:
                return context.getString(R.string.B15);
            // INTEREST
            case C00:
                return context.getString(R.string.C00);
            case C01:
                return context.getString(R.string.C01);
            case C02:
                return context.getString(R.string.C02);
            case C03:
                return context.getString(R.string.C03);
            case C04:
                return context.getString(R.string.C04);
            case C05:
                return context.getString(R.string.C05);
            case C06:
                return context.getString(R.string.C06);
            case C07:
                return context.getString(R.string.C07);
            case C08:
                return context.getString(R.string.C08);
            case C09:
                return context.getString(R.string.C09);
            case C10:
                return context.getString(R.string.C10);
            case C11:
                return context.getString(R.string.C11);
            case C12:
                return context.getString(R.string.C12);
            case C13:
                return context.getString(R.string.C13);
            case C14:
                return context.getString(R.string.C14);
            case C15:
                return context.getString(R.string.C15);
            case C16:
                return context.getString(R.string.C16);
            case C17:
                return context.getString(R.string.C17);
            case C18:
                return context.getString(R.string.C18);
            case C19:
                return context.getString(R.string.C19);
            case C20:
                return context.getString(R.string.C20);
            case C21:
                return context.getString(R.string.C21);
            case C22:
                return context.getString(R.string.C22);
            case C23:
                return context.getString(R.string.C23);
            case C24:
                return context.getString(R.string.C24);
            case C25:
                return context.getString(R.string.C25);
            case C26:
                return context.getString(R.string.C26);
            case C27:
                return context.getString(R.string.C27);
            case C28:
                return context.getString(R.string.C28);
            case C29:
                return context.getString(R.string.C29);
            case C30:
                return context.getString(R.string.C30);
            case C31:
                return context.getString(R.string.C31);
            case C32:
                return context.getString(R.string.C32);
            case C33:
                return context.getString(R.string.C33);
            case C34:
                return context.getString(R.string.C34);
            case C35:
                return context.getString(R.string.C35);
            case C36:
                return context.getString(R.string.C36);
            // MALE STYLE
            case D00:
                return context.getString(R.string.D00);
            case D01:
                return context.getString(R.string.D01);
            case D02:
                return context.getString(R.string.D02);
            case D03:
                return context.getString(R.string.D03);
            case D04:
                return context.getString(R.string.D04);
            case D05:
                return context.getString(R.string.D05);
            case D06:
                return context.getString(R.string.D06);
            case D07:
                return context.getString(R.string.D07);
            // FEMALE STYLE
            case E00:
                return context.getString(R.string.E00);
            case E01:
                return context.getString(R.string.E01);
            case E02:
                return context.getString(R.string.E02);
            case E03:
                return context.getString(R.string.E03);
            case E04:
                return context.getString(R.string.E04);
            case E05:
                return context.getString(R.string.E05);
            case E06:
                return context.getString(R.string.E06);
            case E07:
                return context.getString(R.string.E07);
            // PERSONALITY
            case F00:
                return context.getString(R.string.F00);
            case F01:
                return context.getString(R.string.F01);
            case F02:
                return context.getString(R.string.F02);
            case F03:
                return context.getString(R.string.F03);
            case F04:
                return context.getString(R.string.F04);
            case F05:
                return context.getString(R.string.F05);
            case F06:
                return context.getString(R.string.F06);
            case F07:
                return context.getString(R.string.F07);
            case F08:
                return context.getString(R.string.F08);
            case F09:
                return context.getString(R.string.F09);
            case F10:
                return context.getString(R.string.F10);
            // JOB
            case G00:
                return context.getString(R.string.G00);
            case G01:
                return context.getString(R.string.G01);
            case G02:
                return context.getString(R.string.G02);
            case G03:
                return context.getString(R.string.G03);
            case G04:
                return context.getString(R.string.G04);
            case G05:
                return context.getString(R.string.G05);
            case G06:
                return context.getString(R.string.G06);
            case G07:
                return context.getString(R.string.G07);
            case G08:
                return context.getString(R.string.G08);
            case G09:
                return context.getString(R.string.G09);
            case G10:
                return context.getString(R.string.G10);
            // RELIGION
            case H00:
                return context.getString(R.string.H00);
            case H01:
                return context.getString(R.string.H01);
            case H02:
                return context.getString(R.string.H02);
            case H03:
                return context.getString(R.string.H03);
            case H04:
                return context.getString(R.string.H04);
            case H05:
                return context.getString(R.string.H05);
            case H06:
                return context.getString(R.string.H06);
            case H07:
                return context.getString(R.string.H07);
            // OVERSEAS
            case I00:
                return context.getString(R.string.I00);
            case I01:
                return context.getString(R.string.I01);
            case I02:
                return context.getString(R.string.I02);
            case I03:
                return context.getString(R.string.I03);
            case I04:
                return context.getString(R.string.I04);
            case I05:
                return context.getString(R.string.I05);
            case I06:
                return context.getString(R.string.I06);
            case I07:
                return context.getString(R.string.I07);
            case I08:
                return context.getString(R.string.I08);
            case I09:
                return context.getString(R.string.I09);
            case I10:
                return context.getString(R.string.I10);
            case I11:
                return context.getString(R.string.I11);
            case I12:
                return context.getString(R.string.I12);
            // AREA
            case J00:
                return context.getString(R.string.J00);
            case J01:
                return context.getString(R.string.J01);
            case J02:
                return context.getString(R.string.J02);
            case J03:
                return context.getString(R.string.J03);
            case J04:
                return context.getString(R.string.J04);
            case J05:
                return context.getString(R.string.J05);
            case J06:
                return context.getString(R.string.J06);
            case J07:
                return context.getString(R.string.J07);
            case J08:
                return context.getString(R.string.J08);
            case J09:
                return context.getString(R.string.J09);
            case J10:
                return context.getString(R.string.J10);
            case J11:
                return context.getString(R.string.J11);
            case J12:
                return context.getString(R.string.J12);
            case J13:
                return context.getString(R.string.J13);
            case J14:
                return context.getString(R.string.J14);
            case J15:
                return context.getString(R.string.J15);
            case J16:
                return context.getString(R.string.J16);
            // AGE
            case K00:
                return context.getString(R.string.K00);
            case K01:
                return context.getString(R.string.K01);
            case K02:
                return context.getString(R.string.K02);
            case K03:
                return context.getString(R.string.K03);
            // SECRET ALBUM
            case L00:
                return context.getString(R.string.L00);
            case L01:
                return context.getString(R.string.L01);
            // The DISTANCE labels sit outside any group comment but follow the same
            // name-to-resource rule.
            case M00:
                return context.getString(R.string.M00);
            case M01:
                return context.getString(R.string.M01);

            default:
                // As in getMethod, this fallback returns the bare constant name and applies only
                // to a constant missing its own case.
                return super.toString();
        }
    }
}
