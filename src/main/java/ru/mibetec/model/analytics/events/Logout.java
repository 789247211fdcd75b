/*
 * Exposes one shared logout event; the private constructor stops other instances and lists only
 * FIREBASE as the target.
 */
package ru.mibetec.model.analytics.events;

import ru.mibetec.model.analytics.systems.AnalyticsSystemType;

/**
 * Событие выхода из приложения
 */
public final class Logout extends Event {
    public final static Logout INSTANCE = new Logout();
    private Logout() {
        super("logout", null, kotlin.collections.CollectionsKt.listOf(AnalyticsSystemType.FIREBASE), null, 10, null);
    }
}
