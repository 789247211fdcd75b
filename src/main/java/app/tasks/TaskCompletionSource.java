/*
 * Lets a producer finish a task by hand: getTask exposes one TaskImpl, and setResult or
 * setException completes it.
 */
package app.tasks;

import taskimpl.TaskImpl;

public class TaskCompletionSource {
    private final TaskImpl task = new TaskImpl();

    public Task2 getTask() {
        return task;
    }

    public void setException(Exception exception) {
        task.setException(exception);
    }

    public void setResult(Object result) {
        task.setResult(result);
    }
}
