package kr.co.weltalio.amasia.util;

import android.app.Activity;
import android.os.Handler;

/**
 * Runs a task on the activity's main thread after a delay in milliseconds.
 */
public class DelayedTaskRunner {

    public static void runDelayed(Activity activity, long delayMillis, Runnable task) {
        new Handler(activity.getMainLooper()).postDelayed(task, delayMillis);
    }
}
