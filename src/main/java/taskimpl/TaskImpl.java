/*
 * A Task2 that is finished once, by setResult or setException. Its state is read and changed under
 * lock. Listeners added before completion wait in lists and run after the lock is released;
 * listeners added afterwards run at once for the matching outcome. A second completion throws
 * IllegalStateException.
 */
package taskimpl;

import java.util.ArrayList;
import java.util.List;

import app.tasks.OnTaskFailureListener;
import app.tasks.OnTaskSuccessListener;
import app.tasks.Task2;

/**
 * The task a TaskCompletionSource completes. Listeners run on the thread that completes it, or at
 * once on the caller's thread when it is already complete.
 */
public final class TaskImpl extends Task2 {
    private final Object lock = new Object();
    private final List<OnTaskSuccessListener> successListeners = new ArrayList<>();
    private final List<OnTaskFailureListener> failureListeners = new ArrayList<>();
    /**
     * A non-null exception marks failure, so a successful task may still have a null result.
     */
    private boolean complete;
    private Object result;
    private Exception exception;

    @Override
    public boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    @Override
    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && exception == null;
        }
    }

    @Override
    public Object getResult() {
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (exception != null) {
                // A failed task rethrows its cause inside a RuntimeException rather than returning
                // a value.
                throw new RuntimeException(exception);
            }
            return result;
        }
    }

    @Override
    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    @Override
    public Task2 addOnSuccessListener(OnTaskSuccessListener listener) {
        // Checking complete and adding the listener under one lock means a listener is either
        // queued before completion or sees the finished state; it is never missed.
        synchronized (lock) {
            if (!complete) {
                successListeners.add(listener);
                return this;
            }
        }
        if (isSuccessful()) {
            listener.onSuccess(result);
        }
        return this;
    }

    @Override
    public Task2 addOnFailureListener(OnTaskFailureListener listener) {
        synchronized (lock) {
            if (!complete) {
                failureListeners.add(listener);
                return this;
            }
        }
        if (exception != null) {
            listener.onFailure(exception);
        }
        return this;
    }

    public void setResult(Object value) {
        synchronized (lock) {
            // Checked under the lock, so if two threads complete the task at once, only one
            // succeeds and the other gets IllegalStateException.
            checkNotComplete();
            complete = true;
            result = value;
        }
        // Listeners run after the lock is released, so slow listener code does not block other
        // threads reading this task.
        for (OnTaskSuccessListener listener : successListeners) {
            listener.onSuccess(value);
        }
        // Once notified, listeners are dropped, so the finished task no longer holds them.
        clearListeners();
    }

    public void setException(Exception error) {
        synchronized (lock) {
            checkNotComplete();
            complete = true;
            exception = error;
        }
        for (OnTaskFailureListener listener : failureListeners) {
            listener.onFailure(error);
        }
        clearListeners();
    }

    private void checkNotComplete() {
        if (complete) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    private void clearListeners() {
        successListeners.clear();
        failureListeners.clear();
    }
}
