package ru.mibetec.model.analytics.events;

import ru.mibetec.model.analytics.AnalyticsParam;
import ru.mibetec.model.analytics.systems.AnalyticsSystemType;

/**
 * Запуск приложения.
 */
public final class ClientAppLaunched extends Event {

    @AnalyticsParam("is_first_launch")
    private final boolean firstLaunch;

    public ClientAppLaunched(boolean firstLaunch) {
        // This event goes only to BRIMELIO, and the flag is sent under the key "is_first_launch".
        super("client_app_launched", null, kotlin.collections.CollectionsKt.listOf(AnalyticsSystemType.BRIMELIO), null, 10, null);
        this.firstLaunch = firstLaunch;
    }

    public boolean getFirstLaunch() {
        return firstLaunch;
    }
}
