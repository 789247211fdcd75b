/*
 * Each call builds a new profile_topUp_failure event; mask 14 defaults the map, systems and
 * behavior.
 */
package ru.mibetec.model.analytics.events;

public final class ProfileTopUpFailure extends Event {
    public ProfileTopUpFailure() {
        super("profile_topUp_failure", null, null, null, 14, null);
    }
}
