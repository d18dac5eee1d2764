// Stand-in for the IGAWorks adpopcorn SDK class com.igaworks.adpopcorn.cores.common.AdLog: writes SDK log lines to
// logcat. Levels: 0 error, 1 warning, 2 info, 3 debug.
package com.igaworks.adpopcorn.cores.common;

import android.content.Context;
import android.util.Log;

public class AdLog {

    public static void writeLog(Context context, String tag, String message, int level) {
        int priority = level == 0 ? Log.ERROR : level == 1 ? Log.WARN : level == 2 ? Log.INFO : Log.DEBUG;
        Log.println(priority, tag, message);
    }

    public static void printLog(Context context, String tag, String message, int level) {
        writeLog(context, tag, message, level);
    }

    public static void printLog(Context context, String tag, StackTraceElement[] stackTrace, String message, int level) {
        String where = stackTrace != null && stackTrace.length > 0 ? stackTrace[0].toString() + " : " : "";
        writeLog(context, tag, where + message, level);
    }

    public static void printLog(String message, Context context) {
        writeLog(context, "IGAW_ADPOPCORN", message, 0);
    }

    public static void debug(Context context, String tag, String message, int level) {
        writeLog(context, tag, message, level);
    }

    public static void log(Context context, String tag, String message, int level) {
        writeLog(context, tag, message, level);
    }
}
