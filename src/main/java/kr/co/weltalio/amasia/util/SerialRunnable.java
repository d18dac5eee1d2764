package kr.co.weltalio.amasia.util;

/**
 * Wraps a task for the serial executor. Its finally block schedules the next queued task, so the
 * chain keeps going even when the task throws. The exception still propagates to the pool thread.
 */
class SerialRunnable implements Runnable {
    final AsyncTaskCompat.SerialExecutor serialExecutor;
    final Runnable task;

    SerialRunnable(AsyncTaskCompat.SerialExecutor serialExecutor, Runnable task) {
        this.serialExecutor = serialExecutor;
        this.task = task;
    }

    @Override
    public void run() {
        try {
            task.run();
        } finally {
            serialExecutor.scheduleNext();
        }
    }
}
