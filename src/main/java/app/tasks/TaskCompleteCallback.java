/*
 * Callback interface with one method that takes the completed Task2 instance.
 */
package app.tasks;

public interface TaskCompleteCallback {
    void onComplete(Task2 task);
}
