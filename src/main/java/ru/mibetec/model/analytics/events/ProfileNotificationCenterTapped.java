/*
 * Exposes one profile_notificationCenter_tapped event through instance; the private constructor
 * uses mask 14, which defaults the map, systems and behavior.
 */
package ru.mibetec.model.analytics.events;

public final class ProfileNotificationCenterTapped extends Event {
    public static final ProfileNotificationCenterTapped instance;

    private ProfileNotificationCenterTapped() {
        super("profile_notificationCenter_tapped", null, null, null, 14, null);
    }

    static {
        instance = new ProfileNotificationCenterTapped();
    }
}
