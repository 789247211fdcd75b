/*
 * Analytics event appUpdatePopup_update_tapped, sent for the update button and carrying the popup
 * type with the current and available version strings.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam

/**
 * Нажата кнопка обновления в попапе обновления приложения
 */
data class AppUpdatePopupUpdateTappedEvent(
    @AnalyticsParam("popup_type")
    val popupType: AppUpdateEvents.PopupType,
    @AnalyticsParam("current_version")
    val currentVersion: String,
    @AnalyticsParam("available_version")
    val availableVersion: String,
) : Event("appUpdatePopup_update_tapped") {
    /**
     * Prints as PopupUpdateTapped(...) rather than the full class name, while equality still comes
     * from the three data-class fields.
     */
    override fun toString(): String {
        return "PopupUpdateTapped(popupType=$popupType, currentVersion=$currentVersion, availableVersion=$availableVersion)"
    }
}
