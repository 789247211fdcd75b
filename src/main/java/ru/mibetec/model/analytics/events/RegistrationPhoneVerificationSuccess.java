/*
 * Wraps the registration_phoneVerification_success event with an error count and value methods;
 * copies are new instances, and equality, hash and text depend only on the count, not Event state.
 */
package ru.mibetec.model.analytics.events;

import ru.mibetec.model.analytics.AnalyticsParam;

public final class RegistrationPhoneVerificationSuccess extends Event {
    @AnalyticsParam(
        value = "error_count"
    )
    private final int errorCount;

    public RegistrationPhoneVerificationSuccess(int errorCount) {
        super("registration_phoneVerification_success", null, null, null, 14, null);
        this.errorCount = errorCount;
    }

    public final int getErrorCount() {
        return this.errorCount;
    }

    // Bit 0 of mask set: keep the current error count.
    public static RegistrationPhoneVerificationSuccess copy$default(RegistrationPhoneVerificationSuccess event, int errorCount, int mask, Object unused) {
        if ((mask & 1) != 0) {
            errorCount = event.errorCount;
        }

        // When bit 0 is clear the passed count is used: mask 0 with 7 yields count 7, and copy
        // then builds the new event.
        return event.copy(errorCount);
    }

    public final RegistrationPhoneVerificationSuccess copy(int errorCount) {
        return new RegistrationPhoneVerificationSuccess(errorCount);
    }

    /**
     * Gives the same value as getErrorCount, for Kotlin destructuring.
     */
    public final int component1() {
        return this.errorCount;
    }

    @Override
    public String toString() {
        return "RegistrationPhoneVerificationSuccess(errorCount=" + this.errorCount + ")";
    }

    @Override
    public int hashCode() {
        // The hash is the raw count, so two events with count 2 both hash to 2.
        return this.errorCount;
    }

    @Override
    public boolean equals(Object o) {
        // An identical reference is equal at once; otherwise the class and the counts must match.
        if (this != o) {
            if (o instanceof RegistrationPhoneVerificationSuccess) {
                RegistrationPhoneVerificationSuccess other = (RegistrationPhoneVerificationSuccess)o;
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
