/*
 * Success callback that receives the task's result as an untyped Object.
 */
package app.tasks;

/**
 * Gets the result of a task that succeeded.
 */
public interface OnTaskSuccessListener {
    void onSuccess(Object result);
}
