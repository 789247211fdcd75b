/*
 * Stores the display count given to the constructor in a final field, read by the getter and
 * tagged for analytics as display_count; the value is never validated.
 */
package ru.mibetec.model.analytics.events;

import ru.mibetec.model.analytics.AnalyticsParam;

/**
 * Событие тапа на кнопку «Скачать» на экране Миграции: migrationPopup_required_download_tapped
 */
public final class MigrationPopupRequiredDownloadTapped extends Event {

    @AnalyticsParam("display_count")
    private final int displayCount;

    public MigrationPopupRequiredDownloadTapped(int displayCount) {
        super("migrationPopup_required_download_tapped", null, null, null, 14, null);
        this.displayCount = displayCount;
    }

    public int getDisplayCount() {
        return displayCount;
    }
}
