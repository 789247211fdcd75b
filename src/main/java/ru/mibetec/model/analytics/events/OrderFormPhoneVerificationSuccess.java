/*
 * Represents the orderForm_phoneVerification_success event with an error count; mask 14 defaults
 * the map, systems and behavior.
 */
package ru.mibetec.model.analytics.events;

import ru.mibetec.model.analytics.AnalyticsParam;

public final class OrderFormPhoneVerificationSuccess extends Event {
    @AnalyticsParam(
        value = "error_count"
    )
    private final int errorCount;

    public OrderFormPhoneVerificationSuccess(int errorCount) {
        super("orderForm_phoneVerification_success", null, null, null, 14, null);
        // Any int is kept, including zero or negative counts.
        this.errorCount = errorCount;
    }

    public final int getErrorCount() {
        return this.errorCount;
    }
}
