/*
 * Provides the only profile_notifications_tapped event, created once; mask 14 defaults the map,
 * the systems and the behavior.
 */
package ru.mibetec.model.analytics.events;

public final class ProfileNotificationsTapped extends Event {
    public static final ProfileNotificationsTapped instance;

    private ProfileNotificationsTapped() {
        super("profile_notifications_tapped", null, null, null, 14, null);
    }

    static {
        instance = new ProfileNotificationsTapped();
    }
}
