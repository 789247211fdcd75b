package ru.mibetec.model.analytics.events;

import java.util.Arrays;

import ru.mibetec.model.analytics.systems.AnalyticsSystemType;

/**
 * Событие неуспешной попытки оплаты счета на экране "Онлайн-оплата": onlinePayment_payment_failed: client_onlinePayment_payment_failed
 */
public final class OnlinePaymentPaymentFailed extends Event {
    public OnlinePaymentPaymentFailed() {
        // BRIMELIO receives the event under the mapped name; FIREBASE receives the base name.
        super("onlinePayment_payment_failed", kotlin.collections.MapsKt.mapOf(
                kotlin.TuplesKt.to(AnalyticsSystemType.BRIMELIO, "client_onlinePayment_payment_failed")
        ), Arrays.asList(AnalyticsSystemType.FIREBASE, AnalyticsSystemType.BRIMELIO), null, 8, null);
    }
}
