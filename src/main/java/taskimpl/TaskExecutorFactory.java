/*
 * Static factories over java.util.concurrent. Each call makes a new pool with its own threads, and
 * the caller then owns that pool.
 */
package taskimpl;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Builds the executors TaskExecutors holds.
 */
public final class TaskExecutorFactory {

    /**
     * Threads are made as work arrives and reused while idle.
     */
    public static ExecutorService createBackgroundExecutor() {
        return Executors.newCachedThreadPool();
    }

    /**
     * A single thread, for short work that must not wait behind long tasks.
     */
    public static Executor createLightweightExecutor() {
        // Runs tasks one at a time, in the order they were submitted.
        return Executors.newSingleThreadExecutor();
    }
}
