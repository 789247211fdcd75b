package ru.mibetec.model.analytics.events;

import java.util.Arrays;

import ru.mibetec.model.analytics.systems.AnalyticsSystemType;

/**
 * Событие успешной оплаты счета: onlinePayment_successfully_completed: client_onlinePayment_successfully_completed
 */
public final class OnlinePaymentSuccessfullyCompleted extends Event {
    public OnlinePaymentSuccessfullyCompleted() {
        // BRIMELIO receives the event under the mapped name; FIREBASE receives the base name.
        super("onlinePayment_successfully_completed", kotlin.collections.MapsKt.mapOf(
                kotlin.TuplesKt.to(AnalyticsSystemType.BRIMELIO, "client_onlinePayment_successfully_completed")
        ), Arrays.asList(AnalyticsSystemType.FIREBASE, AnalyticsSystemType.BRIMELIO), null, 8, null);
    }
}
