/*
 * Single shared instance, built by a private constructor, for the login_silent event, whose target
 * list holds only FIREBASE.
 */
package ru.mibetec.model.analytics.events;

import ru.mibetec.model.analytics.systems.AnalyticsSystemType;

/**
 * Событие тихого входа в систему.
 */
public final class LoginSilent extends Event {
    public final static LoginSilent INSTANCE = new LoginSilent();
    private LoginSilent() {
        super("login_silent", null, kotlin.collections.CollectionsKt.listOf(AnalyticsSystemType.FIREBASE), null, 10, null);
    }
}
