/*
 * Holds the sole profile_login_tapped event; mask 14 leaves the map, systems and behavior at their
 * defaults.
 */
package ru.mibetec.model.analytics.events;

public final class ProfileLoginTapped extends Event {
    public static final ProfileLoginTapped instance;

    private ProfileLoginTapped() {
        super("profile_login_tapped", null, null, null, 14, null);
    }

    static {
        instance = new ProfileLoginTapped();
    }
}
