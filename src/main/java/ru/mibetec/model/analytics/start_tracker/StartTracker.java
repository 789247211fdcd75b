/*
 * Declares a single action that records a start has happened.
 */
package ru.mibetec.model.analytics.start_tracker;

public interface StartTracker {
    void trackStart();
}
