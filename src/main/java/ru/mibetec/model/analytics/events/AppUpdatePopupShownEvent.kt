/*
 * Analytics event appUpdatePopup_shown, recorded with the same three parameters as the other
 * update-popup events: popup type, current version and available version.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam

data class AppUpdatePopupShownEvent(
    @AnalyticsParam("popup_type")
    val popupType: AppUpdateEvents.PopupType,
    @AnalyticsParam("current_version")
    val currentVersion: String,
    @AnalyticsParam("available_version")
    val availableVersion: String,
) : Event("appUpdatePopup_shown") {
    /**
     * Prints a short PopupShown label instead of the generated data-class string.
     */
    override fun toString(): String {
        return "PopupShown(popupType=$popupType, currentVersion=$currentVersion, availableVersion=$availableVersion)"
    }
}
