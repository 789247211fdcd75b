/*
 * Shares the only instance, whose event name is registration, built once in the static
 * initializer.
 */
package ru.mibetec.model.analytics.events;

import kotlin.collections.CollectionsKt;
import ru.mibetec.model.analytics.systems.AnalyticsSystemType;

public final class Registration2 extends Event {
    public static final Registration2 instance;

    private Registration2() {
        // Four systems are listed: FIREBASE, FACEBOOK, CHAT and ADJUST; mask 10 defaults the map
        // and behavior.
        super("registration", null, CollectionsKt.listOf(new AnalyticsSystemType[]{AnalyticsSystemType.FIREBASE, AnalyticsSystemType.FACEBOOK, AnalyticsSystemType.CHAT, AnalyticsSystemType.ADJUST}), null, 10, null);
    }

    static {
        instance = new Registration2();
    }
}
