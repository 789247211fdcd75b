package app.taskbase;

/**
 * Common supertype of the split install tasks.
 */
public interface TaskBase {
}
