/*
 * Builds a fresh profile_topUp_success event on each call, with mask 14 defaulting the map,
 * systems and behavior.
 */
package ru.mibetec.model.analytics.events;

public final class ProfileTopUpSuccess extends Event {
    public ProfileTopUpSuccess() {
        super("profile_topUp_success", null, null, null, 14, null);
    }
}
