/*
 * Wraps one private SharedPreferences file named "Amasia" behind a lazily created singleton, so
 * callers anywhere reach the same store through getInstance(). setContext must run before any get
 * or put, because every accessor opens the file through the stored Context. Writes go through
 * apply, and reads fall back to fixed defaults when a key is absent. clearPreservingSettings reads
 * seven setting keys, wipes the file, then writes those values back.
 */
package kr.co.weltalio.amasia.util;

import android.content.Context;
import android.content.SharedPreferences;

public class AmasiaPrefs {
    /**
     * Created on the first getInstance call and then reused by every later caller in the process.
     */
    private static AmasiaPrefs instance = null;
    private final String PREFS_NAME = "Amasia";
    private Context context;
    public static AmasiaPrefs getInstance() {
        if (instance == null) {
            instance = new AmasiaPrefs();
        }
        return instance;
    }
    /**
     * Every accessor opens the file through this Context on each call, with mode 0, which is
     * Context.MODE_PRIVATE.
     */
    public void setContext(Context c) {
        context = c;
    }

    public void putInt(String key, int val) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, 0);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, val);
        editor.apply();
    }

    public void putBoolean(String key, Boolean val) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, 0);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, val);
        editor.apply();
    }

    public void putString(String key, String val) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, 0);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, val);
        editor.apply();
    }

    /**
     * A missing key reads as false here, as 0 from getInt and as null from getString, so a stored
     * false or 0 cannot be told apart from an absent key.
     */
    public boolean getBoolean(String key) {
        return context.getSharedPreferences(PREFS_NAME, 0).getBoolean(key, false);
    }
    public int getInt(String key) {
        return context.getSharedPreferences(PREFS_NAME, 0).getInt(key, 0);
    }
    public String getString(String key) {
        return context.getSharedPreferences(PREFS_NAME, 0).getString(key, null);
    }
    // Clears all preferences but restores the notification, auto-delete and guide settings.
    public void clearPreservingSettings() {
        boolean PREF_NOTI_ON_ = AmasiaPrefs.getInstance().getBoolean("PREF_NOTI_ON_");
        boolean PREF_AUTO_DELETE_PHOTO = AmasiaPrefs.getInstance().getBoolean("PREF_AUTO_DELETE_PHOTO");
        boolean PREF_AUTO_DELETE_VOICE = AmasiaPrefs.getInstance().getBoolean("PREF_AUTO_DELETE_VOICE");
        boolean PREF_AUTO_DELETE_VIDEO = AmasiaPrefs.getInstance().getBoolean("PREF_AUTO_DELETE_VIDEO");
        int PREF_NOTI_MODE = AmasiaPrefs.getInstance().getInt("PREF_NOTI_MODE");
        int PREF_NOTI_CONTENT = AmasiaPrefs.getInstance().getInt("PREF_NOTI_CONTENT");
        boolean IS_CHECKED_GUIDE = AmasiaPrefs.getInstance().getBoolean("IS_CHECKED_GUIDE");
        // The values are read first because clear drops them. commit writes the clear before the
        // puts run. Keys that were absent before come back holding their defaults, false or 0.
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, 0);
        SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        editor.commit();
        AmasiaPrefs.getInstance().putBoolean("PREF_AUTO_DELETE_PHOTO", PREF_AUTO_DELETE_PHOTO);
        AmasiaPrefs.getInstance().putBoolean("PREF_AUTO_DELETE_VOICE", PREF_AUTO_DELETE_VOICE);
        AmasiaPrefs.getInstance().putBoolean("PREF_AUTO_DELETE_VIDEO", PREF_AUTO_DELETE_VIDEO);
        AmasiaPrefs.getInstance().putBoolean("PREF_NOTI_ON_", PREF_NOTI_ON_);
        AmasiaPrefs.getInstance().putInt("PREF_NOTI_MODE", PREF_NOTI_MODE);
        AmasiaPrefs.getInstance().putInt("PREF_NOTI_CONTENT", PREF_NOTI_CONTENT);
        AmasiaPrefs.getInstance().putBoolean("IS_CHECKED_GUIDE", IS_CHECKED_GUIDE);
    }
}
