/*
 * Reports one notification-center message being opened, with its trigger, the is_unread flag and
 * the message id.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.events.NotificationCenterEvents.Trigger

class NotificationMessageOpenedEvent(
    @AnalyticsParam("trigger") val trigger: Trigger,
    @AnalyticsParam("is_unread") val isUnread: Boolean,
    @AnalyticsParam("message_id") val messageId: Long
) : Event("notificationCenter_message_opened")
