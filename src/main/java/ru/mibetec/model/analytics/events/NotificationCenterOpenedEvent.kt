/*
 * Reports the notification center being opened, with the trigger that opened it and the is_unread
 * flag.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.events.NotificationCenterEvents.Trigger

class NotificationCenterOpenedEvent(
    @AnalyticsParam("trigger") val trigger: Trigger,
    @AnalyticsParam("is_unread") val isUnread: Boolean
) : Event("notificationCenter_opened")
