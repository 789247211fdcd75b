/*
 * Represents the profile_topUp_opened event with a flag for whether an email was requested; mask
 * 14 defaults the map, systems and behavior.
 */
package ru.mibetec.model.analytics.events;

import ru.mibetec.model.analytics.AnalyticsParam;

public final class ProfileTopUpOpened extends Event {
    @AnalyticsParam(
        value = "email_requested"
    )
    private final boolean emailRequested;

    public ProfileTopUpOpened(boolean emailRequested) {
        super("profile_topUp_opened", null, null, null, 14, null);
        this.emailRequested = emailRequested;
    }

    public final boolean getEmailRequested() {
        return this.emailRequested;
    }
}
