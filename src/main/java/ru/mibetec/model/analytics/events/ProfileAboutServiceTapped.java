/*
 * Shares the only profile_aboutService_tapped event, made at class load; mask 14 defaults the map,
 * systems and behavior.
 */
package ru.mibetec.model.analytics.events;

public final class ProfileAboutServiceTapped extends Event {
    public static final ProfileAboutServiceTapped instance;

    private ProfileAboutServiceTapped() {
        super("profile_aboutService_tapped", null, null, null, 14, null);
    }

    static {
        instance = new ProfileAboutServiceTapped();
    }
}
