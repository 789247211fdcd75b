package ru.mibetec.model.analytics.events;

import java.util.Arrays;

import ru.mibetec.model.analytics.systems.AnalyticsSystemType;

/**
 * Событие закрытия экрана "Онлайн-оплата": onlinePayment_closed: client_onlinePayment_closed
 */
public final class OnlinePaymentClosed extends Event {
    public OnlinePaymentClosed() {
        // BRIMELIO receives the event under its own mapped name; 8 keeps only the fourth argument
        // at its default.
        super("onlinePayment_closed", kotlin.collections.MapsKt.mapOf(
                kotlin.TuplesKt.to(AnalyticsSystemType.BRIMELIO, "client_onlinePayment_closed")
        ), Arrays.asList(AnalyticsSystemType.FIREBASE, AnalyticsSystemType.BRIMELIO), null, 8, null);
    }
}
