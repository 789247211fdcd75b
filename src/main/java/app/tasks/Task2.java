/*
 * Untyped task contract. Callers either poll completion and outcome through the getters or
 * register listeners, and each registration returns a Task2.
 */
package app.tasks;

/**
 * An asynchronous operation that completes once, with a result or an exception.
 */
public abstract class Task2 {
    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    /**
     * The result is typed as Object, so callers cast it themselves.
     */
    public abstract Object getResult();

    public abstract Exception getException();

    /**
     * Called at once when the task already succeeded.
     */
    public abstract Task2 addOnSuccessListener(OnTaskSuccessListener listener);

    /**
     * Called at once when the task already failed.
     */
    public abstract Task2 addOnFailureListener(OnTaskFailureListener listener);
}
