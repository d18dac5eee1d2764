/*
 * Enumerates profile style tags and maps each one to a Korean raw value and to a display label.
 * byRawValue and toRawValue convert between a constant and its raw string. toString gives the
 * Korean label when the device language is ko and English otherwise. getList caches one shuffled
 * order, and getRawValueList and getStringList both follow it, so the two lists line up index by
 * index.
 */
package kr.co.weltalio.amasia.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public enum Style {
    CHAT_FRIENDS, CUTE, FRANK, SKINNY, DRINKING,
    CHUBBY, DATING, INNOCENT, HEALTHY, PRIVATE,
    SEXY, COMMON, FUNNY, CHARMING;

    /**
     * Built lazily on first use and never reset, so the shuffle happens once and later calls reuse
     * the same order.
     */
    private static List<Style> list;

    /**
     * Any string other than the fourteen raw values maps to SEXY instead of null. A null argument
     * throws NullPointerException from the string switch.
     */
    public static Style byRawValue(String s) {
        switch (s) {
            case "대화친구":
                return CHAT_FRIENDS;
            case "귀여운":
                return CUTE;
            case "탄탄한":
                return HEALTHY;
            case "술자리":
                return DRINKING;
            case "털털한":
                return FRANK;
            case "애교많은":
                return CHARMING;
            case "섹시한":
                return SEXY;
            case "일상적인":
                return COMMON;
            case "은밀한":
                return PRIVATE;
            case "유머있는":
                return FUNNY;
            case "청순한":
                return INNOCENT;
            case "번개":
                return DATING;
            case "약간마른":
                return SKINNY;
            case "통통한":
                return CHUBBY;
            default:
                return SEXY;
        }
    }

    /**
     * Returns the cached list itself, so a caller that reorders or changes it alters what every
     * later call sees.
     */
    public static List<Style> getList() {
        if (list == null) {
            list = new ArrayList<>();
            for (Style templateStyle : Style.values()) {
                list.add(templateStyle);
            }
            Collections.shuffle(list);
        }
        return list;
    }

    /**
     * Each call builds a new list of raw values in the cached order, suitable as stable values to
     * send or store.
     */
    public static List<String> getRawValueList() {
        List<String> rawValueList = new ArrayList<>();
        for (Style style : getList()) {
            rawValueList.add(style.toRawValue());
        }
        return rawValueList;
    }

    /**
     * The labels depend on the locale at the time of the call, so this list suits display only,
     * not matching against stored data.
     */
    public static List<String> getStringList() {
        List<String> stringList = new ArrayList<>();
        for (Style style : getList()) {
            stringList.add(style.toString());
        }
        return stringList;
    }

    /**
     * Exact inverse of byRawValue for all fourteen constants; the default branch is reached by
     * none of them.
     */
    public String toRawValue() {
        switch (this) {
            case CUTE:
                return "귀여운";
            case INNOCENT:
                return "청순한";
            case HEALTHY:
                return "탄탄한";
            case FRANK:
                return "털털한";
            case PRIVATE:
                return "은밀한";
            case DATING:
                return "번개";
            case FUNNY:
                return "유머있는";
            case COMMON:
                return "일상적인";
            case CHARMING:
                return "애교많은";
            case DRINKING:
                return "술자리";
            case CHAT_FRIENDS:
                return "대화친구";
            case SKINNY:
                return "약간마른";
            case CHUBBY:
                return "통통한";
            case SEXY:
                return "섹시한";
            default:
                return "";
        }
    }

    /**
     * Because toString is overridden and locale-dependent, code that needs the constant's
     * identifier must use name(). The Korean branch returns the same text as toRawValue.
     */
    @Override
    public String toString() {
        // The default locale is read on every call, so a language change takes effect on the next
        // call.
        boolean isLocalOriginal = Locale.getDefault().getLanguage().toLowerCase().equals("ko");
        switch (this) {
            case CUTE:
                return isLocalOriginal? "귀여운" : "cute";
            case INNOCENT:
                return isLocalOriginal? "청순한" : "innocent";
            case HEALTHY:
                return isLocalOriginal? "탄탄한" : "healthy";
            case FRANK:
                return isLocalOriginal? "털털한" : "frank";
            case PRIVATE:
                return isLocalOriginal? "은밀한" : "private";
            case DATING:
                return isLocalOriginal? "번개" : "dating";
            case FUNNY:
                return isLocalOriginal? "유머있는" : "funny";
            case COMMON:
                return isLocalOriginal? "일상적인" : "common";
            case CHARMING:
                return isLocalOriginal? "애교많은" : "charming";
            case DRINKING:
                return isLocalOriginal? "술자리" : "drinking";
            case CHAT_FRIENDS:
                return isLocalOriginal? "대화친구" : "chat friends";
            case SKINNY:
                return isLocalOriginal? "약간마른" : "skinny";
            case CHUBBY:
                return isLocalOriginal? "통통한" : "chubby";
            case SEXY:
                return isLocalOriginal? "섹시한" : "sexy";
            default:
                return "";
        }
    }
}
