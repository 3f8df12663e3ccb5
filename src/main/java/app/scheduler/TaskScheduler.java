/*
 * Schedules work with WorkManager under two unique names, and both requests run
 * ScheduledTaskWorker, which only logs its id. One is a one-time start task that runs after a
 * delay, and the other is a daily periodic task. Because of the KEEP policies, calling start or
 * register again while a request is still queued leaves the existing request as it is. The single
 * TaskScheduler is reached through Companion.getInstance, and start$default fills in the delay
 * when the caller omits it.
 */
package app.scheduler;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.DefaultConstructorMarker;

import logging.Logger;

/**
 * Background work of the app through WorkManager. WorkManager is set up on first use from the
 * application's Configuration.Provider (BeaverApplication.getWorkManagerConfiguration), since the
 * manifest declares no WorkManager initializer.
 */
public final class TaskScheduler {
    /**
     * The marker constructor lets the outer class create the companion by passing null.
     */
    public static final Companion Companion = new Companion(null);
    public static final String START_WORK = "task_scheduler_start";
    public static final String PERIODIC_WORK = "task_scheduler_periodic";
    /** Delay of the start task when the caller leaves it out. */
    public static final long DEFAULT_START_DELAY_MILLIS = 5000L;

    /**
     * volatile makes a thread that reads this outside the lock in getInstance see a fully built
     * scheduler.
     */
    private static volatile TaskScheduler instance;

    private TaskScheduler() {
    }

    /** Enqueues the one-time start task, run once after the given delay (kept if already queued). */
    public final void start(Context context, long delayMillis) {
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(ScheduledTaskWorker.class)
                .setInitialDelay(delayMillis, TimeUnit.MILLISECONDS)
                .build();
        // With KEEP, a new call is dropped, delay included, while a START_WORK request is still
        // pending or running. Once that request has finished, the next call enqueues again.
        WorkManager.getInstance(context).enqueueUniqueWork(START_WORK, ExistingWorkPolicy.KEEP, request);
    }

    /** Default-argument form of start: bit 1 of the mask means the delay was left out. */
    public static void start$default(TaskScheduler scheduler, Context context, long delayMillis, int mask, Object marker) {
        // Example: a mask of 2 runs start with 5000 ms whatever delayMillis holds, and a mask of 0
        // passes the given delay on unchanged.
        if ((mask & 2) != 0) {
            delayMillis = DEFAULT_START_DELAY_MILLIS;
        }
        scheduler.start(context, delayMillis);
    }

    /** Registers the daily task (kept if already registered). */
    public final void register(Context context) {
        PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(ScheduledTaskWorker.class, 1L, TimeUnit.DAYS)
                .build();
        // KEEP leaves an existing periodic request and its schedule untouched, so calling register
        // on every launch does not restart the one-day interval.
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(PERIODIC_WORK, ExistingPeriodicWorkPolicy.KEEP, request);
    }

    /** The scheduled task: it reports its run to the app log. */
    public static final class ScheduledTaskWorker extends Worker {
        public ScheduledTaskWorker(@NonNull Context context, @NonNull WorkerParameters params) {
            super(context, params);
        }

        @NonNull
        @Override
        public Result doWork() {
            Logger.INSTANCE.tag("TaskScheduler").log("scheduled task " + getId() + " ran");
            // Always returns success, so WorkManager never retries or fails this work.
            return Result.success();
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Double-checked locking: the unlocked read skips the lock once the instance exists, and
         * the second read inside the lock stops two threads from each building a scheduler.
         */
        public final TaskScheduler getInstance() {
            TaskScheduler scheduler = TaskScheduler.instance;
            if (scheduler == null) {
                synchronized (this) {
                    scheduler = TaskScheduler.instance;
                    if (scheduler == null) {
                        scheduler = new TaskScheduler();
                        TaskScheduler.instance = scheduler;
                    }
                }
            }
            return scheduler;
        }
    }
}
