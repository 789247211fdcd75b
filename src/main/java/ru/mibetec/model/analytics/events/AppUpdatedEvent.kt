/*
 * Analytics event app_updated, pairing the version before and after an update under
 * previous_version and new_version.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam

data class AppUpdatedEvent(
    @AnalyticsParam("previous_version")
    val previousVersion: String,
    @AnalyticsParam("new_version")
    val newVersion: String
) : Event("app_updated") {
    /**
     * Short text, for example Updated(previousVersion=1.0, newVersion=1.1).
     */
    override fun toString(): String {
        return "Updated(previousVersion=$previousVersion, newVersion=$newVersion)"
    }
}
