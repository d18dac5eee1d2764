/*
 * Identifies a fixed set of emoticons by string id and loads each one's picture from the app
 * assets. byRawValue turns a stored or received id back into a constant, and getImage builds an
 * asset file name from the constant's name. Because of this, the constant names, the switch labels
 * and the asset file names must all stay in step. There are two series, E01 to E56 and E2_01 to
 * E2_56.
 */
package kr.co.weltalio.amasia.model;

import android.content.Context;
import android.graphics.Bitmap;

import kr.co.weltalio.amasia.util.BitmapUtils;

public enum Emoticon {

	/**
	 * Declaration order fixes each ordinal(), so inserting or reordering constants shifts the
	 * ordinals of all that follow.
	 */
	E01, E02, E03, E04, E05, E06, E07, E08, E09, E10,
	E11, E12, E13, E14, E15, E16, E17, E18, E19, E20,
	E21, E22, E23, E24, E25, E26, E27, E28, E29, E30,
	E31, E32, E33, E34, E35, E36, E37, E38, E39, E40,
	E41, E42, E43, E44, E45, E46, E47, E48, E49, E50,
	E51, E52, E53, E54, E55, E56,
	/**
	 * The second series uses an E2_ prefix; lowercased, these names also form asset names such as
	 * e2_01.png.
	 */
	E2_01, E2_02, E2_03, E2_04, E2_05, E2_06, E2_07, E2_08, E2_09, E2_10,
	E2_11, E2_12, E2_13, E2_14, E2_15, E2_16, E2_17, E2_18, E2_19, E2_20,
	E2_21, E2_22, E2_23, E2_24, E2_25, E2_26, E2_27, E2_28, E2_29, E2_30,
	E2_31, E2_32, E2_33, E2_34, E2_35, E2_36, E2_37, E2_38, E2_39, E2_40,
	E2_41, E2_42, E2_43, E2_44, E2_45, E2_46, E2_47, E2_48, E2_49, E2_50,
	E2_51, E2_52, E2_53, E2_54, E2_55, E2_56;

	/**
	 * Finds a constant by its exact, case-sensitive name. Unlike valueOf, an unknown id such as
	 * "e01" or "E57" yields E01 instead of an exception, so callers cannot tell a bad id from a
	 * real E01. A null id throws NullPointerException, because switching on a null String does. A
	 * new constant needs its own case here, or it silently maps to E01.
	 */
	public static Emoticon byRawValue(String id) {

		switch (id) {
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
			case "E08":
				return E08;
			case "E09":
				return E09;
			case "E10":
				return E10;
			case "E11":
				return E11;
			case "E12":
				return E12;
			case "E13":
				return E13;
			case "E14":
				return E14;
			case "E15":
				return E15;
			case "E16":
				return E16;
			case "E17":
				return E17;
			case "E18":
				return E18;
			case "E19":
				return E19;
			case "E20":
				return E20;
			case "E21":
				return E21;
			case "E22":
				return E22;
			case "E23":
				return E23;
			case "E24":
				return E24;
			case "E25":
				return E25;
			case "E26":
				return E26;
			case "E27":
				return E27;
			case "E28":
				return E28;
			case "E29":
				return E29;
			case "E30":
				return E30;
			case "E31":
				return E31;
			case "E32":
				return E32;
			case "E33":
				return E33;
			case "E34":
				return E34;
			case "E35":
				return E35;
			case "E36":
				return E36;
			case "E37":
				return E37;
			case "E38":
				return E38;
			case "E39":
				return E39;
			case "E40":
				return E40;
			case "E41":
				return E41;
			case "E42":
				return E42;
			case "E43":
				return E43;
			case "E44":
				return E44;
			case "E45":
				return E45;
			case "E46":
				return E46;
			case "E47":
				return E47;
			case "E48":
				return E48;
			case "E49":
				return E49;
			case "E50":
				return E50;
			case "E51":
				return E51;
			case "E52":
				return E52;
			case "E53":
				return E53;
			case "E54":
				return E54;
			case "E55":
				return E55;
			case "E56":
				return E56;
			case "E2_01":
				return E2_01;
			case "E2_02":
				return E2_02;
			case "E2_03":
				return E2_03;
			case "E2_04":
				return E2_04;
			case "E2_05":
				return E2_05;
			case "E2_06":
				return E2_06;
			case "E2_07":
				return E2_07;
			case "E2_08":
				return E2_08;
			case "E2_09":
				return E2_09;
			case "E2_10":
				return E2_10;
			case "E2_11":
				return E2_11;
			case "E2_12":
				return E2_12;
			case "E2_13":
				return E2_13;
			case "E2_14":
				return E2_14;
			case "E2_15":
				return E2_15;
			case "E2_16":
				return E2_16;
			case "E2_17":
				return E2_17;
			case "E2_18":
				return E2_18;
			case "E2_19":
				return E2_19;
			case "E2_20":
				return E2_20;
			case "E2_21":
				return E2_21;
			case "E2_22":
				return E2_22;
			case "E2_23":
				return E2_23;
			case "E2_24":
				return E2_24;
			case "E2_25":
				return E2_25;
			case "E2_26":
				return E2_26;
			case "E2_27":
				return E2_27;
			case "E2_28":
				return E2_28;
			case "E2_29":
				return E2_29;
			case "E2_30":
				return E2_30;
			case "E2_31":
				return E2_31;
			case "E2_32":
				return E2_32;
			case "E2_33":
				return E2_33;
			case "E2_34":
				return E2_34;
			case "E2_35":
				return E2_35;
			case "E2_36":
				return E2_36;
			case "E2_37":
				return E2_37;
			case "E2_38":
				return E2_38;
			case "E2_39":
				return E2_39;
			case "E2_40":
				return E2_40;
			case "E2_41":
				return E2_41;
			case "E2_42":
				return E2_42;
			case "E2_43":
				return E2_43;
			case "E2_44":
				return E2_44;
			case "E2_45":
				return E2_45;
			case "E2_46":
				return E2_46;
			case "E2_47":
				return E2_47;
			case "E2_48":
				return E2_48;
			case "E2_49":
				return E2_49;
			case "E2_50":
				return E2_50;
			case "E2_51":
				return E2_51;
			case "E2_52":
				return E2_52;
			case "E2_53":
				return E2_53;
			case "E2_54":
				return E2_54;
			case "E2_55":
				return E2_55;
			case "E2_56":
				return E2_56;
			// Fallback for every id not listed above, including the empty string.
			default:
				return E01;
		}
	}

	/**
	 * toString is not overridden, so it returns the constant name; E2_05, for example, loads the
	 * asset emoticons/e2_05.png.
	 */
	public Bitmap getImage(Context context) {

		return BitmapUtils.loadAssetBitmap(context, "emoticons/" + toString().toLowerCase() + ".png");
	}
}
