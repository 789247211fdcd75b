/*
 * Single shared profile_logout_tapped event, made at class load with mask 14 defaulting the map,
 * systems and behavior.
 */
package ru.mibetec.model.analytics.events;

public final class ProfileLogoutTapped extends Event {
    public static final ProfileLogoutTapped instance;

    private ProfileLogoutTapped() {
        super("profile_logout_tapped", null, null, null, 14, null);
    }

    static {
        instance = new ProfileLogoutTapped();
    }
}
