// Stand-in for Aliyun RoomPaaS SDK: threads and scheduling.
package com.aliyun.roompaas.base.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class ThreadUtil {
    private static final long LATCH_TIMEOUT_SECONDS = 10;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final ScheduledExecutorService SCHEDULER = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "roompaas-scheduler");
        t.setDaemon(true);
        return t;
    });

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static void runOnUiThread(Runnable action) {
        if (action == null) {
            return;
        }
        if (isMainThread()) {
            action.run();
        } else {
            MAIN.post(action);
        }
    }

    public static void postDelay(long delayMillis, Runnable action) {
        if (action != null) {
            MAIN.postDelayed(action, delayMillis);
        }
    }

    public static ScheduledFuture<?> schedule(Runnable action, long delay, TimeUnit unit) {
        return SCHEDULER.schedule(action, delay, unit);
    }

    public static ScheduledFuture<?> scheduleWithFixedDelay(Runnable action, long initialDelay, long delay, TimeUnit unit) {
        return SCHEDULER.scheduleWithFixedDelay(action, initialDelay, delay, unit);
    }

    /** Runs the action on the main thread once the latch opens, or after a timeout. */
    public static void bindActionWithLatch(CountDownLatch latch, Runnable action) {
        SCHEDULER.execute(() -> {
            try {
                latch.await(LATCH_TIMEOUT_SECONDS, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            runOnUiThread(action);
        });
    }

    /** Runs the action on the main thread once the latch opens. */
    public static void bindActionWithLatchWithoutTimeOut(CountDownLatch latch, Runnable action) {
        new Thread(() -> {
            try {
                latch.await();
                runOnUiThread(action);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }, "roompaas-latch").start();
    }
}
