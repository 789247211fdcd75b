/*
 * Holds the single registration_silent event, created once at class load through the private
 * constructor.
 */
package ru.mibetec.model.analytics.events;

import kotlin.collections.CollectionsKt;
import ru.mibetec.model.analytics.systems.AnalyticsSystemType;

public final class RegistrationSilent extends Event {
    public static final RegistrationSilent instance;

    private RegistrationSilent() {
        // Only FIREBASE is listed; mask 10 defaults the map and behavior.
        super("registration_silent", null, CollectionsKt.listOf(AnalyticsSystemType.FIREBASE), null, 10, null);
    }

    static {
        instance = new RegistrationSilent();
    }
}
