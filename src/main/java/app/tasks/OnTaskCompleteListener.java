/*
 * Callback interface that is handed the finished Task2 when a task completes.
 */
package app.tasks;

public interface OnTaskCompleteListener {
    void onComplete(Task2 task);
}
