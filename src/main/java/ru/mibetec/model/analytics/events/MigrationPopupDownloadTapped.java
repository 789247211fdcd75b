/*
 * Event whose final int display count is marked by @AnalyticsParam with key display_count; the
 * constructor passes only the name, with null for every other reference argument.
 */
package ru.mibetec.model.analytics.events;

import ru.mibetec.model.analytics.AnalyticsParam;

/**
 * Событие тапа на кнопку «Скачать» в баннере об обновлении: migrationPopup_available_download_tapped
 */
public final class MigrationPopupDownloadTapped extends Event {

    @AnalyticsParam("display_count")
    private final int displayCount;

    public MigrationPopupDownloadTapped(int displayCount) {
        super("migrationPopup_available_download_tapped", null, null, null, 14, null);
        this.displayCount = displayCount;
    }

    public int getDisplayCount() {
        return displayCount;
    }
}
