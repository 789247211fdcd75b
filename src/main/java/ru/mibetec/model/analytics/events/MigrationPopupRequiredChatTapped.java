/*
 * Chat-tap event holding an int display count under the @AnalyticsParam key display_count; the
 * count is not checked, so zero or negative values pass through unchanged.
 */
package ru.mibetec.model.analytics.events;

import ru.mibetec.model.analytics.AnalyticsParam;

/**
 * Событие тапа на чат на экране Миграции: migrationPopup_required_chat_tapped
 */
public final class MigrationPopupRequiredChatTapped extends Event {

    @AnalyticsParam("display_count")
    private final int displayCount;

    public MigrationPopupRequiredChatTapped(int displayCount) {
        super("migrationPopup_required_chat_tapped", null, null, null, 14, null);
        this.displayCount = displayCount;
    }

    public int getDisplayCount() {
        return displayCount;
    }
}
