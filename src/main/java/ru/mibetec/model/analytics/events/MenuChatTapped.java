/*
 * Shares one menu_chat_tapped event, created once at class load; the constructor is private.
 */
package ru.mibetec.model.analytics.events;

import kotlin.collections.CollectionsKt;
import ru.mibetec.model.analytics.systems.AnalyticsSystemType;

public final class MenuChatTapped extends Event {
    public static final MenuChatTapped instance;

    private MenuChatTapped() {
        // Mask 10 defaults the name map and behavior; only FIREBASE is listed.
        super("menu_chat_tapped", null, CollectionsKt.listOf(AnalyticsSystemType.FIREBASE), null, 10, null);
    }

    static {
        instance = new MenuChatTapped();
    }
}
