/*
 * Records closing of the migration popup with its display count and dismiss type.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam

class MigrationPopupClosedEvent2(
    @AnalyticsParam("display_count") val displayCount: Int,
    @AnalyticsParam("dismiss_type") val dismissType: MigrationPopupEvents.DismissType,
) : Event("migrationPopup_announced_closed")
