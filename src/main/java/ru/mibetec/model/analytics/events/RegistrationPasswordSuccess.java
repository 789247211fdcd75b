/*
 * Models the registration_password_success event with one error count; copies are always new
 * objects, and equality, hashing and toString use only that count, not inherited Event state.
 */
package ru.mibetec.model.analytics.events;

import ru.mibetec.model.analytics.AnalyticsParam;

public final class RegistrationPasswordSuccess extends Event {
    @AnalyticsParam(
        value = "error_count"
    )
    private final int errorCount;

    public RegistrationPasswordSuccess(int errorCount) {
        super("registration_password_success", null, null, null, 14, null);
        this.errorCount = errorCount;
    }

    public final int getErrorCount() {
        return this.errorCount;
    }

    // Bit 0 of mask set: keep the current error count.
    public static RegistrationPasswordSuccess copy$default(RegistrationPasswordSuccess event, int errorCount, int mask, Object unused) {
        if ((mask & 1) != 0) {
            errorCount = event.errorCount;
        }

        // The count is resolved first, then copy is reused, so both routes build the result
        // through the constructor.
        return event.copy(errorCount);
    }

    public final RegistrationPasswordSuccess copy(int errorCount) {
        return new RegistrationPasswordSuccess(errorCount);
    }

    public final int component1() {
        return this.errorCount;
    }

    @Override
    public String toString() {
        return "RegistrationPasswordSuccess(errorCount=" + this.errorCount + ")";
    }

    @Override
    public int hashCode() {
        // The hash equals the count itself: counts 0 and 5 hash to 0 and 5, which matches equals.
        return this.errorCount;
    }

    @Override
    public boolean equals(Object o) {
        // Identity returns true first; otherwise the argument must be this class with an equal
        // count.
        if (this != o) {
            if (o instanceof RegistrationPasswordSuccess) {
                RegistrationPasswordSuccess other = (RegistrationPasswordSuccess)o;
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
