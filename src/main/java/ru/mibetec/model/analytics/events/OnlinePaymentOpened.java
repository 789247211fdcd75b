package ru.mibetec.model.analytics.events;

import java.util.Arrays;

import ru.mibetec.model.analytics.systems.AnalyticsSystemType;

/**
 * Событие открытия/показа экрана "Онлайн-оплата": onlinePayment_opened: client_onlinePayment_opened
 */
public final class OnlinePaymentOpened extends Event {
    public OnlinePaymentOpened() {
        // BRIMELIO receives the event under the mapped name; FIREBASE receives the base name.
        super("onlinePayment_opened", kotlin.collections.MapsKt.mapOf(
                kotlin.TuplesKt.to(AnalyticsSystemType.BRIMELIO, "client_onlinePayment_opened")
        ), Arrays.asList(AnalyticsSystemType.FIREBASE, AnalyticsSystemType.BRIMELIO), null, 8, null);
    }
}
