/*
 * Wraps SharedPreferences so that each call opens the named file in private mode (0), writes with
 * a synchronous commit and swallows every exception. Getters return the caller's default on
 * failure, and writers fail silently. Besides the typed put/get pairs, it keeps fixed files for
 * the latest participated campaign key, per-campaign completion flags, install-check records keyed
 * by package name, and popup-hide times compared against the current calendar day. A shared
 * instance comes from getInstance.
 */
package com.igaworks.adpopcorn.cores;

import android.content.Context;
import android.content.SharedPreferences;

import com.igaworks.adpopcorn.cores.common.AdLog;

import org.json.JSONObject;

import java.util.Calendar;

public class SharedPreferenceHelper {
    /**
     * File and key names for the fixed stores used by the methods below.
     */
    private final String tag = "SharedPreferenceHelper";
    private final String latestCKeyFile = "latestCKey";
    private final String latestParticipateCKeyName = "latestParticipateCKey";
    private final String completeFlagFile = "completeFlag";
    private final String guideKeyName = "guideKey";
    private final String checkCpiListFile = "checkCPIList";
    private static SharedPreferenceHelper instance;

    public SharedPreferenceHelper() {

    }

    /**
     * Lazily creates the shared instance on first use. Instances made with the public constructor
     * behave the same, because the class holds only constant names.
     */
    public static SharedPreferenceHelper getInstance() {
        if (instance == null) {
            instance = new SharedPreferenceHelper();
        }
        return instance;
    }

    public void putInt(Context context, String fileName, String name, int value) {
        try {
            SharedPreferences pref = context.getSharedPreferences(fileName, 0);
            SharedPreferences.Editor editor = pref.edit();
            editor.putInt(name, value);
            // commit writes synchronously on the calling thread, and its success result is
            // ignored; the same pattern applies to every writer here.
            editor.commit();
        } catch (Exception e) {
        }
    }

    /**
     * Returns defaultValue when the key is absent or the read throws, for example when the stored
     * value has a different type; the other typed getters work the same way.
     */
    public int getInt2(Context context, String fileName, String name, int defaultValue) {
        int result = defaultValue;
        try {
            SharedPreferences pref = context.getSharedPreferences(fileName, 0);
            result = pref.getInt(name, defaultValue);
        } catch (Exception e) {
        }
        return result;
    }

    public void putLong(Context context, String fileName, String name, long value) {
        try {
            SharedPreferences pref = context.getSharedPreferences(fileName, 0);
            SharedPreferences.Editor editor = pref.edit();
            editor.putLong(name, value);
            editor.commit();
        } catch (Exception e) {
        }
    }

    public long getLong2(Context context, String fileName, String name, long defaultValue) {
        long result = defaultValue;
        try {
            SharedPreferences pref = context.getSharedPreferences(fileName, 0);
            result = pref.getLong(name, defaultValue);
        } catch (Exception e) {
        }
        return result;
    }

    public void putString(Context context, String fileName, String name, String value) {
        try {
            SharedPreferences pref = context.getSharedPreferences(fileName, 0);
            SharedPreferences.Editor editor = pref.edit();
            editor.putString(name, value);
            editor.commit();
        } catch (Exception e) {
        }
    }

    public String getString2(Context context, String fileName, String name, String defaultValue) {
        String result = defaultValue;
        try {
            SharedPreferences pref = context.getSharedPreferences(fileName, 0);
            result = pref.getString(name, defaultValue);
        } catch (Exception e) {
        }
        return result;
    }

    public void putBoolean(Context context, String fileName, String name, boolean value) {
        try {
            SharedPreferences pref = context.getSharedPreferences(fileName, 0);
            SharedPreferences.Editor editor = pref.edit();
            editor.putBoolean(name, value);
            editor.commit();
        } catch (Exception e) {
        }
    }

    public boolean getBoolean2(Context context, String fileName, String name, boolean defaultValue) {
        boolean result = defaultValue;

        try {
            SharedPreferences pref = context.getSharedPreferences(fileName, 0);
            result = pref.getBoolean(name, defaultValue);
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Returns an empty string when nothing was saved or the read fails.
     */
    public String getLatestParticipateCKey(Context context) {

        String result = "";

        try {
            SharedPreferences pref = context.getSharedPreferences(latestCKeyFile, 0);
            result = pref.getString(latestParticipateCKeyName, "");
        } catch (Exception e) {
        }
        return result;
    }

    public void setLatestParticipateCKey(Context context, String latestParticipateCKey) {

        try {
            SharedPreferences pref = context.getSharedPreferences(latestCKeyFile, 0);
            SharedPreferences.Editor editor = pref.edit();
            editor.putString(latestParticipateCKeyName, latestParticipateCKey);
            editor.commit();
        } catch (Exception e) {
        }

    }

    /**
     * Removes every completion flag at once.
     */
    public void clearCompleteFlags(Context context) {
        try {
            SharedPreferences pref = context.getSharedPreferences(completeFlagFile, 0);
            SharedPreferences.Editor editor = pref.edit();
            editor.clear();
            editor.commit();
        } catch (Exception e) {
        }

    }

    /**
     * Null or empty keys are ignored. Flags are only ever set to true here, and clearCompleteFlags
     * removes them all.
     */
    public void setCompleteFlag(Context context, String CKey) {
        try {

            if (CKey != null && CKey.length() > 0) {
                SharedPreferences pref = context.getSharedPreferences(completeFlagFile, 0);
                SharedPreferences.Editor editor = pref.edit();
                editor.putBoolean(CKey, true);
                editor.commit();
            }

        } catch (Exception e) {
        }

    }

    /**
     * Returns false for a null, empty or never-flagged key.
     */
    public boolean isCompleteFlag(Context context, String CKey) {
        boolean result = false;
        try {

            if (CKey != null && CKey.length() > 0) {
                SharedPreferences pref = context.getSharedPreferences(completeFlagFile, 0);
                result = pref.getBoolean(CKey, false);
            }


        } catch (Exception e) {
        }

        return result;
    }

    /**
     * 설치확인기능에서 사용할 데이터 저장.
     */
    public void saveCpiCheckInfo(Context context, String packageName, String authkey, String sign, String campaignkey) {
        // Keeps one JSON record per package name, so saving again for the same package replaces
        // its earlier record; the four values are stored as one JSON string.
        try {
            AdLog.debug(context, tag, "savedCPICheckAppName = " + packageName, 3);

            SharedPreferences sp = context.getSharedPreferences(checkCpiListFile, 0);
            JSONObject map = new JSONObject();

            map.put("packageName", packageName);
            map.put("authkey", authkey);
            map.put("sign", sign);
            map.put("campaignkey", campaignkey);

            SharedPreferences.Editor editor = sp.edit();

            editor.putString(packageName, map.toString());
            editor.commit();

        } catch (Exception e) {
        }
    }

    /**
     * Clears every key in the named preferences file.
     */
    public void clearPreferences(Context context, String name) {
        try {

            SharedPreferences pref = context.getSharedPreferences(name, 0);
            SharedPreferences.Editor editor = pref.edit();
            editor.clear();
            editor.commit();

        } catch (Exception e) {
        }
    }

    /**
     * 팝업을 오늘 하루동안 열지 않음 처리를 위한 시간을 저장합니다
     */
    public void saveHiddenPopupTime(Context context, String key) {
        // Stores the current time in milliseconds under the key; a null or empty key is ignored.
        try {
            if(key != null && key.length() > 0) {
                SharedPreferences sp = context.getSharedPreferences("adpopcorn_popupad_hidden_sp", 0);
                SharedPreferences.Editor editor = sp.edit();

                editor.putLong(key, Calendar.getInstance().getTimeInMillis());
                editor.commit();
            }

        } catch(Exception e) {}
    }

    /**
     * Compares day of year and year in the default time zone, so a hide lasts until local midnight
     * rather than 24 hours. Example: saved at 23:50 on day 100 and checked at 00:10 on day 101
     * gives false.
     */
    public boolean isPopupHiddenToday(Context context, String key) {
        boolean result = false;
        try {
            if(key != null && key.length() > 0) {
                SharedPreferences sp = context.getSharedPreferences("adpopcorn_popupad_hidden_sp", 0);

                long savedTime = sp.getLong(key, 0);
                // 0 is the read default for an unsaved key, so it means the popup was never
                // hidden.
                if (savedTime == 0) return false;

                Calendar popupHiddenDate = Calendar.getInstance();
                popupHiddenDate.setTimeInMillis(savedTime);

                Calendar today = Calendar.getInstance();
                if(popupHiddenDate.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)
                        && popupHiddenDate.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
                    result = true;
                }
            }

        } catch(Exception e) {}

        return result;
    }

}
