/*
 * Creates a new profile_topUp_email_added event on each call, defaulting the map, systems and
 * behavior.
 */
package ru.mibetec.model.analytics.events;

public final class ProfileTopUpEmailAdded extends Event {
    public ProfileTopUpEmailAdded() {
        super("profile_topUp_email_added", null, null, null, 14, null);
    }
}
