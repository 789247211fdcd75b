package ru.mibetec.model.analytics.events;

import ru.mibetec.model.analytics.AnalyticsParam;

/**
 * Событие о том, что на экране показан баннер об "Обновлении": migrationPopup_available_showed
 */
public final class MigrationPopupShowed extends Event {

    /**
     * Sent under the key "display_count" because of the annotation, not the field name.
     */
    @AnalyticsParam("display_count")
    private final int displayCount;

    /**
     * displayCount is stored as given, with no range check.
     */
    public MigrationPopupShowed(int displayCount) {
        super("migrationPopup_available_showed", null, null, null, 14, null);
        this.displayCount = displayCount;
    }

    public int getDisplayCount() {
        return displayCount;
    }
}
