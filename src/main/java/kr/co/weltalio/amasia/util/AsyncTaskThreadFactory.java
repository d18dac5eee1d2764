/*
 * Names each pool thread with a counter that starts at 1. The atomic counter keeps the numbers
 * unique when threads are created concurrently.
 */
package kr.co.weltalio.amasia.util;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

final class AsyncTaskThreadFactory implements ThreadFactory {
    private final AtomicInteger threadCount = new AtomicInteger(1);

    @Override
    public Thread newThread(Runnable r) {
        return new Thread(r, "MLAsyncTask #" + threadCount.getAndIncrement());
    }
}
