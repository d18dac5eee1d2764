/*
 * Lists the member list tabs and maps each tab to its display resources and a request key. getIcon
 * and getIconOn return a plain drawable and its _on variant. getTitle and getTabLabel return
 * localized strings through the supplied Context, and getKey returns a string literal with no
 * Context. Each method is a switch with a case for every one of the twenty-two constants, and a
 * tab missing from one switch falls to that method's default. Several tabs share a title or a key,
 * while every tab label and icon is distinct.
 */
package kr.co.weltalio.amasia.main.memberlist;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import kr.co.weltalio.amasia.R;

/**
 * Declaration order sets each constant's ordinal and the order returned by values(); none of the
 * switches below depends on that order.
 */
public enum MemberListTab {
    /**
     * HOT's resources are also the fallback in getIcon, getIconOn and getTabLabel.
     */
    HOT,
    /**
     * LOGIN uses the chat icons, the logintime tab label and the key "login".
     */
    LOGIN,
    /**
     * PROVINCE uses the myarea icons and the key "province".
     */
    PROVINCE,
    /**
     * NEAREST sends "coordinates" as its key rather than its own name, and uses the near_friend
     * icons.
     */
    NEAREST,
    /**
     * The three age tabs have keys "20s", "30s" and "40s" and icons 20_s, 30_s and 40_s, which
     * follow the constant names; only their titles break the pattern.
     */
    AGE20,
    AGE30,
    AGE40,
    /**
     * NEW uses the add_person icons and the key "new".
     */
    NEW,
    /**
     * ALBUM_KOR and ALBUM_FOREGIN differ in icon (album_ko against album_us), in tab label, and in
     * key ("album" against "album_foregin").
     */
    ALBUM_KOR,
    ALBUM_FOREGIN,
    /**
     * The FOREGIN spelling reappears in the literals "foregin" and "album_foregin" and in resource
     * names. These are separate from the constant name, so renaming the constant leaves them as
     * they are.
     */
    FOREGIN,
    /**
     * PUBLISHER uses the amasia_star icons and the key "publisher"; the LANG titles reuse its
     * member_list_title_publisher prefix.
     */
    PUBLISHER,
    /**
     * The eight LANG_B constants each have their own icon, title and tab label, but every one
     * returns the key "lang_a4", so code that reads only getKey cannot tell them apart.
     */
    LANG_B00,
    LANG_B01,
    LANG_B02,
    LANG_B03,
    LANG_B04,
    LANG_B05,
    LANG_B06,
    LANG_B07,
    /**
     * The two DATE tabs have distinct keys, "date_kor_a4" and "date_for_a4", and the k_date and
     * g_date icons.
     */
    DATE_KOR,
    DATE_FOREGIN;

    /**
     * Looks up the plain icon through ContextCompat.getDrawable with the given context. The cases
     * are listed in a different order from the constants, which the switch ignores.
     */
    public Drawable getIcon(Context context) {
        Drawable returnValue;
        switch (this) {
            case HOT:
                returnValue = ContextCompat.getDrawable(context, R.drawable.icon_hot);
                break;
            case LOGIN:
                returnValue = ContextCompat.getDrawable(context, R.drawable.icon_chat);
                break;
            case PROVINCE:
                returnValue = ContextCompat.getDrawable(context, R.drawable.icon_myarea);
                break;
            case NEAREST:
                returnValue = ContextCompat.getDrawable(context, R.drawable.icon_near_friend);
                break;
            case AGE20:
                returnValue = ContextCompat.getDrawable(context, R.drawable.icon_20_s);
                break;
            case AGE30:
                returnValue = ContextCompat.getDrawable(context, R.drawable.icon_30_s);
                break;
            case AGE40:
                returnValue = ContextCompat.getDrawable(context, R.drawable.icon_40_s);
                break;
            case NEW:
                returnValue = ContextCompat.getDrawable(context, R.drawable.icon_add_person);
                break;
            case ALBUM_KOR:
                returnValue = ContextCompat.getDrawable(context, R.drawable.icon_album_ko);
                break;
            case ALBUM_FOREGIN:
                returnValue = ContextCompat.getDrawable(context, R.drawable.icon_album_us);
                break;
            case FOREGIN:
                returnValue = ContextCompat.getDrawable(context, R.drawable.icon_global);
                break;
            case PUBLISHER:
                returnValue = ContextCompat.getDrawable(context, R.drawable.icon_amasia_star);
                break;
            // The DATE cases sit before the LANG cases here, unlike the declaration order; a
            // switch matches by value, so placement has no effect.
            case DATE_KOR:
                returnValue = ContextCompat.getDrawable(context, R.drawable.icon_k_date);
                break;
            case DATE_FOREGIN:
                returnValue = ContextCompat.getDrawable(context, R.drawable.icon_g_date);
                break;
            // LANG_B00 through LANG_B07 map, in order, to the korean, english, japanese, chinense,
            // spanish, russian, french and arabic drawables.
            case LANG_B00:
                returnValue = ContextCompat.getDrawable(context, R.drawable.icon_korean);
                break;
            case LANG_B01:
                returnValue = ContextCompat.getDrawable(context, R.drawable.icon_english);
                break;
            case LANG_B02:
                returnValue = ContextCompat.getDrawable(context, R.drawable.icon_japanese);
                break;
            case LANG_B03:
                returnValue = ContextCompat.getDrawable(context, R.drawable.icon_chinense);
                break;
            case LANG_B04:
                returnValue = ContextCompat.getDrawable(context, R.drawable.icon_spanish);
                break;
            case LANG_B05:
                returnValue = ContextCompat.getDrawable(context, R.drawable.icon_russian);
                break;
            case LANG_B06:
                returnValue = ContextCompat.getDrawable(context, R.drawable.icon_french);
                break;
            case LANG_B07:
                returnValue = ContextCompat.getDrawable(context, R.drawable.icon_arabic);
                break;
            // Every constant has its own case, so this default runs only for a constant added
            // without one, which would then show the HOT icon.
            default:
                returnValue = ContextCompat.getDrawable(context, R.drawable.icon_hot);
                break;
        }
        return returnValue;
    }
    /**
     * Same mapping as getIcon, using each drawable's _on variant; for example, AGE30 gives
     * icon_30_s_on. A new tab needs a case in both methods to keep the pair matched.
     */
    public Drawable getIconOn(Context context) {
        Drawable returnValue;
        switch (this) {
            case HOT:
                returnValue = ContextCompat.getDrawable(context, R.drawable.icon_hot_on);
                break;
            case LOGIN:
                returnValue = ContextCompat.getDrawable(context, R.drawable.icon_chat_on);
                break;
            case PROVINCE:
                returnValue = ContextCompat.getDrawable(context, R.drawable.icon_myarea_on);
                break;
            case NEAREST:
                returnValue = ContextCompat.getDrawable(context, R.drawable.icon_near_friend_on);
                break;
            case AGE20:
                returnValue = ContextCompat.getDrawable(context, R.drawable.icon_20_s_on);
                break;
            case AGE30:
                returnValue = ContextCompat.getDrawable(context, R.drawable.icon_30_s_on);
                break;
            case AGE40:
                returnValue = ContextCompat.getDrawable(context, R.drawable.icon_40_s_on);
                break;
            case NEW:
                returnValue = ContextCompat.getDrawable(context, R.drawable.icon_add_person_on);
                break;
            case ALBUM_KOR:
                returnValue = ContextCompat.getDrawable(context, R.drawable.icon_album_ko_on);
                break;
            case ALBUM_FOREGIN:
                returnValue = ContextCompat.getDrawable(context, R.drawable.icon_album_us_on);
                break;
            case FOREGIN:
                returnValue = ContextCompat.getDrawable(context, R.drawable.icon_global_on);
                break;
            case PUBLISHER:
                returnValue = ContextCompat.getDrawable(context, R.drawable.icon_amasia_star_on);
                break;
            case DATE_KOR:
                returnValue = ContextCompat.getDrawable(context, R.drawable.icon_k_date_on);
                break;
            case DATE_FOREGIN:
                returnValue = ContextCompat.getDrawable(context, R.drawable.icon_g_date_on);
                break;
            case LANG_B00:
                returnValue = ContextCompat.getDrawable(context, R.drawable.icon_korean_on);
                break;
            case LANG_B01:
                returnValue = ContextCompat.getDrawable(context, R.drawable.icon_english_on);
                break;
            case LANG_B02:
                returnValue = ContextCompat.getDrawable(context, R.drawable.icon_japanese_on);
                break;
            case LANG_B03:
                returnValue = ContextCompat.getDrawable(context, R.drawable.icon_chinense_on);
                break;
            case LANG_B04:
                returnValue = ContextCompat.getDrawable(context, R.drawable.icon_spanish_on);
                break;
            case LANG_B05:
                returnValue = ContextCompat.getDrawable(context, R.drawable.icon_russian_on);
                break;
            case LANG_B06:
                returnValue = ContextCompat.getDrawable(context, R.drawable.icon_french_on);
                break;
            case LANG_B07:
                returnValue = ContextCompat.getDrawable(context, R.drawable.icon_arabic_on);
                break;
            // Falls back to icon_hot_on, the counterpart of getIcon's icon_hot fallback.
            default:
                returnValue = ContextCompat.getDrawable(context, R.drawable.icon_hot_on);
                break;
        }
        return returnValue;
    }

    /**
     * Returns the localized list title via context.getString. Its fallback is the LOGIN title,
     * member_list_title0, not the HOT resource that getIcon and getTabLabel fall back to.
     */
    public String getTitle(Context context) {
        String returnValue;
        switch (this) {
            case HOT:
                returnValue = context.getString(R.string.member_list_title_hot);
                break;
            case LOGIN:
                returnValue = context.getString(R.string.member_list_title0);
                break;
            case PROVINCE:
                returnValue = context.getString(R.string.member_list_title1);
                break;
            case NEAREST:
                returnValue = context.getString(R.string.member_list_title2);
                break;
            case AGE20:
                // Title numbers are out of order for the age tabs: AGE20 reads member_list_title6,
                // AGE30 reads title5 and AGE40 reads title7. Change the resource named here, not
                // the one the tab name suggests.
                returnValue = context.getString(R.string.member_list_title6);
                break;
            case AGE30:
                returnValue = context.getString(R.string.member_list_title5);
                break;
            case AGE40:
                returnValue = context.getString(R.string.member_list_title7);
                break;
            case NEW:
                returnValue = context.getString(R.string.member_list_title8);
                break;
            case ALBUM_KOR:
                // ALBUM_KOR and ALBUM_FOREGIN both resolve member_list_title4_1, so the two album
                // tabs show the same title.
                returnValue = context.getString(R.string.member_list_title4_1);
                break;
            case ALBUM_FOREGIN:
                returnValue = context.getString(R.string.member_list_title4_1);
                break;
            case FOREGIN:
                returnValue = context.getString(R.string.member_list_title9);
                break;
            case PUBLISHER:
                returnValue = context.getString(R.string.member_list_title_publisher);
                break;
            case DATE_KOR:
                returnValue = context.getString(R.string.member_list_title_date_kor);
                break;
            case DATE_FOREGIN:
                returnValue = context.getString(R.string.member_list_title_date_for);
                break;
            case LANG_B00:
                // Each LANG title comes from member_list_title_publisher_lbNN, where NN matches
                // the constant's suffix; for example, LANG_B05 reads _lb05.
                returnValue = context.getString(R.string.member_list_title_publisher_lb00);
                break;
            case LANG_B01:
                returnValue = context.getString(R.string.member_list_title_publisher_lb01);
                break;
            case LANG_B02:
                returnValue = context.getString(R.string.member_list_title_publisher_lb02);
                break;
            case LANG_B03:
                returnValue = context.getString(R.string.member_list_title_publisher_lb03);
                break;
            case LANG_B04:
                returnValue = context.getString(R.string.member_list_title_publisher_lb04);
                break;
            case LANG_B05:
                returnValue = context.getString(R.string.member_list_title_publisher_lb05);
                break;
            case LANG_B06:
                returnValue = context.getString(R.string.member_list_title_publisher_lb06);
                break;
            case LANG_B07:
                returnValue = context.getString(R.string.member_list_title_publisher_lb07);
                break;
            // Reached only by a constant with no case; it shows member_list_title0.
            default:
                returnValue = context.getString(R.string.member_list_title0);
                break;
        }
        return returnValue;
    }

    /**
     * Returns the short tab label. Each constant reads its own member_tab_ resource, so no two
     * tabs share a label, unlike with getTitle and getKey.
     */
    public String getTabLabel(Context context) {
        String returnValue;
        switch (this) {
            case HOT :
                returnValue = context.getString(R.string.member_tab_hot);
                break;
            case LOGIN :
                returnValue = context.getString(R.string.member_tab_logintime);
                break;
            case PROVINCE :
                returnValue = context.getString(R.string.member_tab_province);
                break;
            case NEAREST :
                returnValue = context.getString(R.string.member_tab_nearest);
                break;
            case AGE20:
                returnValue = context.getString(R.string.member_tab_20);
                break;
            case AGE30:
                returnValue = context.getString(R.string.member_tab_30);
                break;
            case AGE40:
                returnValue = context.getString(R.string.member_tab_40);
                break;
            case NEW :
                returnValue = context.getString(R.string.member_tab_new);
                break;
            case ALBUM_KOR:
                returnValue = context.getString(R.string.member_tab_album_kor) ;
                break;
            case ALBUM_FOREGIN:
                returnValue = context.getString(R.string.member_tab_album_foregin);
                break;
            case FOREGIN:
                returnValue = context.getString(R.string.member_tab_foregin);
                break;
            case PUBLISHER:
                returnValue = context.getString(R.string.member_tab_publisher);
                break;
            case DATE_KOR:
                returnValue = context.getString(R.string.member_tab_date_kor);
                break;
            case DATE_FOREGIN:
                returnValue = context.getString(R.string.member_tab_date_for);
                break;
            // LANG tab labels use member_tab_lbNN, numbered like the constants.
            case LANG_B00:
                returnValue = context.getString(R.string.member_tab_lb00);
                break;
            case LANG_B01:
                returnValue = context.getString(R.string.member_tab_lb01);
                break;
            case LANG_B02:
                returnValue = context.getString(R.string.member_tab_lb02);
                break;
            case LANG_B03:
                returnValue = context.getString(R.string.member_tab_lb03);
                break;
            case LANG_B04:
                returnValue = context.getString(R.string.member_tab_lb04);
                break;
            case LANG_B05:
                returnValue = context.getString(R.string.member_tab_lb05);
                break;
            case LANG_B06:
                returnValue = context.getString(R.string.member_tab_lb06);
                break;
            case LANG_B07:
                returnValue = context.getString(R.string.member_tab_lb07);
                break;
            // Unreachable for the current constants; falls back to the HOT label.
            default:
                returnValue = context.getString(R.string.member_tab_hot);
                break;
        }
        return returnValue;
    }

    /**
     * Maps the tab to a fixed key string; it takes no Context, so it returns the same value in
     * every locale.
     */
    public String getKey() {
        // The preset satisfies Java's definite-assignment rule, since this switch has no default
        // branch.
        String returnValue = "hot";
        switch (this) {
            case HOT :
                // HOT's key is "pick", not its own name; "hot" appears only as the preset above.
                returnValue = "pick";
                break;
            case LOGIN :
                returnValue = "login";
                break;
            case PROVINCE :
                returnValue = "province";
                break;
            case NEAREST :
                returnValue = "coordinates";
                break;
            case AGE20 :
                returnValue = "20s";
                break;
            case AGE30 :
                returnValue = "30s";
                break;
            case AGE40 :
                returnValue = "40s";
                break;
            case NEW :
                returnValue = "new";
                break;
            case ALBUM_KOR :
                returnValue = "album";
                break;
            case ALBUM_FOREGIN:
                returnValue = "album_foregin";
                break;
            case FOREGIN:
                returnValue = "foregin";
                break;
            case PUBLISHER:
                returnValue = "publisher";
                break;
            // Example: LANG_B03.getKey() and LANG_B07.getKey() both return "lang_a4".
            case LANG_B00:
                returnValue = "lang_a4";
                break;
            case LANG_B01:
                returnValue = "lang_a4";
                break;
            case LANG_B02:
                returnValue = "lang_a4";
                break;
            case LANG_B03:
                returnValue = "lang_a4";
                break;
            case LANG_B04:
                returnValue = "lang_a4";
                break;
            case LANG_B05:
                returnValue = "lang_a4";
                break;
            case LANG_B06:
                returnValue = "lang_a4";
                break;
            case LANG_B07:
                returnValue = "lang_a4";
                break;
            case DATE_KOR:
                returnValue = "date_kor_a4";
                break;
            case DATE_FOREGIN:
                returnValue = "date_for_a4";
                break;
        }
        // Each case assigns a non-null literal and the preset is non-null, so the result is never
        // null.
        return returnValue;
    }
}
