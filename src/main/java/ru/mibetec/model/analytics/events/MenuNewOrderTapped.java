/*
 * Keeps a single shared menu_newOrder_tapped event, built in the static block; no other instance
 * can be made.
 */
package ru.mibetec.model.analytics.events;

import kotlin.collections.CollectionsKt;
import ru.mibetec.model.analytics.systems.AnalyticsSystemType;

public final class MenuNewOrderTapped extends Event {
    public static final MenuNewOrderTapped instance;

    private MenuNewOrderTapped() {
        // FIREBASE alone is listed; mask 10 defaults the map and behavior.
        super("menu_newOrder_tapped", null, CollectionsKt.listOf(AnalyticsSystemType.FIREBASE), null, 10, null);
    }

    static {
        instance = new MenuNewOrderTapped();
    }
}
