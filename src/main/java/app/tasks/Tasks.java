/*
 * Static helpers for Task2. await blocks the calling thread until a task finishes and then returns
 * its result, and callAsync runs a Callable on the shared background executor.
 */
package app.tasks;

import java.util.concurrent.Callable;

import taskimpl.TaskRunner;

public abstract class Tasks {
    private static TaskRunner completionHelper = new TaskRunner();

    public static Object await(Task2 task) {
        try {
            TaskRunner.checkNotMainThread("await must not be called on the UI thread");
            if (task.isComplete())
                return TaskRunner.getResult(task);

            // The listener is registered for both success and failure, so its latch is released on
            // either outcome before getResult reads it.
            TaskRunner.AwaitListener listener = new TaskRunner.AwaitListener();
            task.addOnSuccessListener(listener).addOnFailureListener(listener);
            listener.latch.await();
            return TaskRunner.getResult(task);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static Task2 callAsync(Callable callable) {
        return completionHelper.call(TaskExecutors.getBackgroundExecutor(), callable);
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
