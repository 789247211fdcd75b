/*
 * Single shared login event, sent with a list naming only FIREBASE as its third constructor
 * argument.
 */
package ru.mibetec.model.analytics.events;

import ru.mibetec.model.analytics.systems.AnalyticsSystemType;

/**
 * Событие входа в систему
 */
public final class Login extends Event {
    public final static Login INSTANCE = new Login();
    private Login() {
        super("login", null, kotlin.collections.CollectionsKt.listOf(AnalyticsSystemType.FIREBASE), null, 10, null);
    }
}
