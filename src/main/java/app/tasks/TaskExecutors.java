/*
 * Singleton holding shared executors for tasks: a background ExecutorService, a lightweight
 * Executor, and a direct executor that runs work on the calling thread. All three are created
 * once, together with the static instance.
 */
package app.tasks;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import taskimpl.TaskExecutorFactory;

public final class TaskExecutors {
    private static final TaskExecutors instance = new TaskExecutors();
    private final ExecutorService backgroundExecutor = TaskExecutorFactory.createBackgroundExecutor();
    private final Executor directExecutor = new DirectExecutor();
    private final Executor lightweightExecutor = TaskExecutorFactory.createLightweightExecutor();

    private TaskExecutors() {
    }

    /**
     * Package-private, so only code in app.tasks, such as Tasks.callAsync, can reach the
     * background pool.
     */
    static ExecutorService getBackgroundExecutor() {
        return instance.backgroundExecutor;
    }

    public static Executor getLightweightExecutor() {
        return instance.lightweightExecutor;
    }

    static final class DirectExecutor implements Executor {
        @Override
        public final void execute(Runnable r) {
            r.run();
        }
    }
}
