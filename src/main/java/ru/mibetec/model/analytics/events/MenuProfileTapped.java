/*
 * One menu_profile_tapped event is shared through instance, created when the class initializes.
 */
package ru.mibetec.model.analytics.events;

import kotlin.collections.CollectionsKt;
import ru.mibetec.model.analytics.systems.AnalyticsSystemType;

public final class MenuProfileTapped extends Event {
    public static final MenuProfileTapped instance;

    private MenuProfileTapped() {
        // Only FIREBASE is listed; mask 10 defaults the map and behavior.
        super("menu_profile_tapped", null, CollectionsKt.listOf(AnalyticsSystemType.FIREBASE), null, 10, null);
    }

    static {
        instance = new MenuProfileTapped();
    }
}
