/*
 * Runs background work on one shared fixed-size pool that lives for the whole process.
 */
package com.ixtevan.imui.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shared background pool for database and file work.
 */
public class ThreadPoolUtil {

    /**
     * At least two threads, otherwise one per core; all are named "im-pool" and are daemons, so
     * they never keep the process alive.
     */
    private static final ExecutorService POOL = Executors.newFixedThreadPool(Math.max(2, Runtime.getRuntime().availableProcessors()), r -> {
        Thread thread = new Thread(r, "im-pool");
        thread.setDaemon(true);
        return thread;
    });

    public static void execute(Runnable runnable) {
        POOL.execute(runnable);
    }
}
