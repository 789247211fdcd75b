/*
 * Represents the registration_name_success event with an error count. Copies are always new
 * objects, while equality, hash and text depend on the count alone and ignore any state held in
 * Event.
 */
package ru.mibetec.model.analytics.events;

import ru.mibetec.model.analytics.AnalyticsParam;

public final class RegistrationNameSuccess extends Event {
    @AnalyticsParam(
        value = "error_count"
    )
    private final int errorCount;

    public RegistrationNameSuccess(int errorCount) {
        super("registration_name_success", null, null, null, 14, null);
        this.errorCount = errorCount;
    }

    public final int getErrorCount() {
        return this.errorCount;
    }

    // Bit 0 of mask set: keep the current error count.
    public static RegistrationNameSuccess copy$default(RegistrationNameSuccess event, int errorCount, int mask, Object unused) {
        if ((mask & 1) != 0) {
            errorCount = event.errorCount;
        }

        return event.copy(errorCount);
    }

    /**
     * Returns a new object even for the same count: copy(2) on a count-2 event gives an equal but
     * distinct event.
     */
    public final RegistrationNameSuccess copy(int errorCount) {
        return new RegistrationNameSuccess(errorCount);
    }

    public final int component1() {
        return this.errorCount;
    }

    @Override
    public String toString() {
        return "RegistrationNameSuccess(errorCount=" + this.errorCount + ")";
    }

    @Override
    public int hashCode() {
        // The count is its own hash, so equal events hash alike; a count of 3 hashes to 3.
        return this.errorCount;
    }

    @Override
    public boolean equals(Object o) {
        // A matching reference returns true at once; null or another class fails instanceof and
        // gives false.
        if (this != o) {
            if (o instanceof RegistrationNameSuccess) {
                RegistrationNameSuccess other = (RegistrationNameSuccess)o;
                if (this.errorCount == other.errorCount) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
