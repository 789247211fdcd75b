/*
 * Callback interface that receives the Exception a failed task reports.
 */
package app.tasks;

public interface OnTaskFailureListener {
    void onFailure(Exception exception);
}
