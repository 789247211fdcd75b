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
        super("onlinePayment_closed", kotlin.collections.l0_2.f(
                kotlin.o_2.a(AnalyticsSystemType.BRIMELIO, "client_onlinePayment_closed")
        ), Arrays.asList(AnalyticsSystemType.FIREBASE, AnalyticsSystemType.BRIMELIO), null, 8, null);
    }
}
