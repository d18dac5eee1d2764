/*
 * Provides shared background executors and a helper that runs a task on the main thread after a
 * delay. A bounded thread pool, sized from the processor count, does all the running. The serial
 * executor wraps each submission in a SerialRunnable, queues it, and hands only one at a time to
 * that pool; each finished wrapper then asks for the next one. runDelayed starts a new thread on
 * every call, which sleeps and then posts the task to the main looper.
 */
package kr.co.weltalio.amasia.util;

import android.content.Context;

import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class AsyncTaskCompat<Params, Progress, Result> {
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    private static final int CORE_POOL_SIZE = CPU_COUNT + 1;
    /**
     * With 4 processors, for example, the pool keeps 5 core threads and grows to at most 9.
     */
    private static final int MAXIMUM_POOL_SIZE = CPU_COUNT * 2 + 1;

    private static final ThreadFactory THREAD_FACTORY = new AsyncTaskThreadFactory();

    /**
     * The pool adds threads beyond the core size only once these 128 slots are full. With all
     * threads busy and the queue full, ThreadPoolExecutor's default policy rejects the task by
     * throwing RejectedExecutionException.
     */
    private static final BlockingQueue<Runnable> POOL_WORK_QUEUE = new LinkedBlockingQueue<>(128);

    public static final Executor THREAD_POOL_EXECUTOR;

    public static final Executor SERIAL_EXECUTOR;

    private static volatile Executor defaultExecutor;

    static {

        // Threads above the core size stop after 1 second without work.
        THREAD_POOL_EXECUTOR = new ThreadPoolExecutor(CORE_POOL_SIZE, MAXIMUM_POOL_SIZE, 1,
                TimeUnit.SECONDS, POOL_WORK_QUEUE, THREAD_FACTORY);

        SERIAL_EXECUTOR = new SerialExecutor();
        defaultExecutor = SERIAL_EXECUTOR;

    }

    /**
     * The sleep happens on a fresh thread each call, so the caller is not blocked. The task itself
     * then runs on the main thread.
     */
    public static void runDelayed(Context context, int delayMillis, Runnable task) {
        Thread th = new Thread(new DelayedRunnable(delayMillis, context, task));
        th.start();
    }

    // Runs submitted tasks one at a time on the thread pool, in submission order
    static class SerialExecutor implements Executor {
        /**
         * Holds wrapped tasks that have not yet been handed to the pool, in submission order.
         */
        final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
        /**
         * The wrapper currently handed to the pool, or null when nothing is running.
         */
        Runnable active;

        private SerialExecutor() {
        }

        /**
         * Called from execute and from a finishing SerialRunnable. Being synchronized keeps the
         * poll and the update of active atomic with execute's null check. When the queue is empty,
         * active becomes null, so the next execute starts its task at once.
         */
        protected synchronized void scheduleNext() {
            if ((active = tasks.poll()) != null) {
                THREAD_POOL_EXECUTOR.execute(active);
            }
        }

        @Override
        public synchronized void execute(final Runnable r) {
            tasks.offer(new SerialRunnable(this, r));
            // If a task is already running, its wrapper's finally block will pull this one later.
            if (active == null) {
                scheduleNext();
            }
        }
    }

}
