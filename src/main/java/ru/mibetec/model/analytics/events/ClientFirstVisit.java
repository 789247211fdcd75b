/*
 * Builds a new client_first_visit event for BRIMELIO and FIREBASE; mask 2 defaults only the name
 * map, so Behavior.SINGLE applies.
 */
package ru.mibetec.model.analytics.events;

import kotlin.collections.CollectionsKt;
import ru.mibetec.model.analytics.systems.AnalyticsSystemType;

public final class ClientFirstVisit extends Event {
    public ClientFirstVisit() {
        super("client_first_visit", null, CollectionsKt.listOf(new AnalyticsSystemType[]{AnalyticsSystemType.BRIMELIO, AnalyticsSystemType.FIREBASE}), Event.Behavior.SINGLE, 2, null);
    }
}
