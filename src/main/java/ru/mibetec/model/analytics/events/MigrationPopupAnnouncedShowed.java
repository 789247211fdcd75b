/*
 * Represents the migrationPopup_announced_showed event with a display count; mask 14 defaults the
 * map, systems and behavior.
 */
package ru.mibetec.model.analytics.events;

import ru.mibetec.model.analytics.AnalyticsParam;

public final class MigrationPopupAnnouncedShowed extends Event {
    @AnalyticsParam(
        value = "display_count"
    )
    private final int displayCount;

    public MigrationPopupAnnouncedShowed(int displayCount) {
        super("migrationPopup_announced_showed", null, null, null, 14, null);
        // Stored as given after super returns; zero or negative counts are not rejected.
        this.displayCount = displayCount;
    }

    public final int getDisplayCount() {
        return this.displayCount;
    }
}
