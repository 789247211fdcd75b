/*
 * Analytics event appUpdatePopup_chat_tapped for the update popup, carrying the popup type plus
 * the current and available version strings.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam

/**
 * Наступило событие open chat
 */
data class AppUpdatePopupChatTappedEvent(
    @AnalyticsParam("popup_type")
    val popupType: AppUpdateEvents.PopupType,
    @AnalyticsParam("current_version")
    val currentVersion: String,
    @AnalyticsParam("available_version")
    val availableVersion: String,
) : Event("appUpdatePopup_chat_tapped") {
    /**
     * Replaces the generated data-class text with a shorter PopupChatTapped label, and the Event
     * name is left out of it.
     */
    override fun toString(): String {
        return "PopupChatTapped(popupType=$popupType, currentVersion=$currentVersion, availableVersion=$availableVersion)"
    }
}
