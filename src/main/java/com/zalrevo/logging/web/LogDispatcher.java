/*
 * Background thread that runs queued log tasks one at a time, in arrival order, off the caller's
 * thread. Callers add tasks with enqueue. quit ends the loop by setting a flag and interrupting a
 * blocking take.
 */
package com.zalrevo.logging.web;

import android.os.Process;
import android.util.Log;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

public class LogDispatcher extends Thread {

    private static final String TAG = LogDispatcher.class.getSimpleName();
    /**
     * Holds at most 1000 pending tasks. When it is full, offer returns false and the task is
     * dropped, so the logging caller never blocks.
     */
    private final BlockingQueue<LogTask> queue = new ArrayBlockingQueue<>(1000);
    private volatile boolean stopped;

    public LogDispatcher() {
        this.stopped = false;
    }

    public boolean enqueue(LogTask task) {
        return queue.offer(task);
    }

    public void quit() {
        this.stopped = true;
        this.interrupt();
    }

    @Override
    public void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        while (!stopped) {
            LogTask task;
            try {
                task = queue.take();
            } catch (InterruptedException e) {
                // An interrupt that quit did not cause is ignored, and the wait starts again.
                if (stopped) {
                    return;
                }
                continue;
            }

            try {
                task.execute();
            } catch (Exception e) {
                Log.e(TAG, "[WebLoggerDispatcher] task run exception", e);
            }
        }
    }
}
