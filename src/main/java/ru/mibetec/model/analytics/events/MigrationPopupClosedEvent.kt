/*
 * Logs migrationPopup_available_closed with the display count and the dismiss type, "button" or
 * "drag".
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam

class MigrationPopupClosedEvent(
    @AnalyticsParam("display_count")
    val displayCount: Int,
    @AnalyticsParam("dismiss_type")
    val dismissType: MigrationPopupEvents.DismissType
) : Event("migrationPopup_available_closed")
