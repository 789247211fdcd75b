/*
 * Provides one shared profile_createAccount_tapped event built in the static initializer, with
 * mask 14 defaulting the map, systems and behavior.
 */
package ru.mibetec.model.analytics.events;

public final class ProfileCreateAccountTapped extends Event {
    public static final ProfileCreateAccountTapped instance;

    private ProfileCreateAccountTapped() {
        super("profile_createAccount_tapped", null, null, null, 14, null);
    }

    static {
        instance = new ProfileCreateAccountTapped();
    }
}
