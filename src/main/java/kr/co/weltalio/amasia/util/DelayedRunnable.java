package kr.co.weltalio.amasia.util;

import android.content.Context;
import android.os.Handler;

/**
 * Sleeps on the thread that runs it for delayMillis, then posts task to the context's main looper,
 * so the task runs on the main thread. If the sleep is interrupted, the stack trace is printed and
 * task is never posted.
 */
final class DelayedRunnable implements Runnable {
    final int delayMillis;
    final Context context;
    final Runnable task;

    DelayedRunnable(int delayMillis, Context context, Runnable task) {
        this.delayMillis = delayMillis;
        this.context = context;
        this.task = task;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(delayMillis);
            Handler handler = new Handler(context.getMainLooper());
            handler.post(task);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
