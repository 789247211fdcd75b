/*
 * Holds one profile_personalData_tapped event instance; mask 14 leaves the map, systems and
 * behavior at their defaults.
 */
package ru.mibetec.model.analytics.events;

public final class ProfilePersonalDataTapped extends Event {
    public static final ProfilePersonalDataTapped instance;

    private ProfilePersonalDataTapped() {
        super("profile_personalData_tapped", null, null, null, 14, null);
    }

    static {
        instance = new ProfilePersonalDataTapped();
    }
}
