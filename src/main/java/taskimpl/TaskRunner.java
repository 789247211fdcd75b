/*
 * Bridges Callables and Task2. call schedules work on an executor and returns a TaskImpl at once,
 * getResult reads a finished task, and AwaitListener lets a thread wait for a task to finish.
 */
package taskimpl;

import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

import app.tasks.OnTaskFailureListener;
import app.tasks.OnTaskSuccessListener;
import app.tasks.Task2;

/**
 * Runs callables as tasks and reads finished tasks for Tasks.
 */
public final class TaskRunner {

    public static void checkNotMainThread(String message) {
        // Throws only on the main thread. A thread without a looper has a null myLooper and
        // passes.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }

    /**
     * The result of a successful task; a failed task's exception comes wrapped in an
     * ExecutionException.
     */
    public static Object getResult(Task2 task) throws ExecutionException {
        if (task.isSuccessful()) {
            return task.getResult();
        }
        throw new ExecutionException(task.getException());
    }

    /**
     * Completes the returned task with what the callable returns or throws, on the executor.
     */
    public Task2 call(Executor executor, Callable callable) {
        TaskImpl task = new TaskImpl();
        executor.execute(() -> {
            try {
                // Any Exception thrown by the callable, checked or not, completes the task as
                // failed.
                task.setResult(callable.call());
            } catch (Exception e) {
                task.setException(e);
            }
        });
        return task;
    }

    /**
     * Opens its latch on the first outcome of the task it listens to.
     */
    public static final class AwaitListener implements OnTaskSuccessListener, OnTaskFailureListener {
        /**
         * Count of one: the first outcome releases every thread waiting on the latch, and later
         * calls change nothing.
         */
        public final CountDownLatch latch = new CountDownLatch(1);

        @Override
        public void onSuccess(Object result) {
            latch.countDown();
        }

        @Override
        public void onFailure(Exception exception) {
            latch.countDown();
        }
    }
}
