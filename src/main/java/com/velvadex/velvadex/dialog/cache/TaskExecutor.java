/*
 * Holds one static thread pool that runs every cache task off the calling thread.
 */
package com.velvadex.velvadex.dialog.cache;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Task executor class
 */
public class TaskExecutor {
    private static ThreadPoolExecutor executor = null;
    /**
     * 创建ThreadPoolExecutor
     */
    static {
        LinkedBlockingQueue queue = new LinkedBlockingQueue<Runnable>(10);
        ThreadPoolExecutor.DiscardPolicy policy = new ThreadPoolExecutor.DiscardPolicy();
        // Up to 5 core and 10 total threads with a 10-slot queue: tasks 1–5 start threads, 6–15
        // wait in the queue, 16–20 start threads 6–10, and a 21st arriving before any finish is
        // dropped silently by DiscardPolicy, so its callback is never called. Extra idle threads
        // live for 5000 seconds.
        executor = new ThreadPoolExecutor(5, 10, 5000, TimeUnit.SECONDS, queue, policy);
    }

    public static void execute(Runnable runnable) {
        executor.execute(runnable);
    }

}
