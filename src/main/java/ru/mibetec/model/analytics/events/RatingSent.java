/*
 * Holds the one rating_sent event, created at class load and listed for FIREBASE and CHAT.
 */
package ru.mibetec.model.analytics.events;

import kotlin.collections.CollectionsKt;
import ru.mibetec.model.analytics.systems.AnalyticsSystemType;

public final class RatingSent extends Event {
    public static final RatingSent instance;

    private RatingSent() {
        // Mask 10 defaults the name map and behavior.
        super("rating_sent", null, CollectionsKt.listOf(new AnalyticsSystemType[]{AnalyticsSystemType.FIREBASE, AnalyticsSystemType.CHAT}), null, 10, null);
    }

    static {
        instance = new RatingSent();
    }
}
