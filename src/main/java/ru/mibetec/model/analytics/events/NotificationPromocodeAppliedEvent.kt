package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam

/**
 * The promo code of a notification was applied to a new order form.
 */
class NotificationPromocodeAppliedEvent(
    @AnalyticsParam("promocode") val promocode: String,
    @AnalyticsParam("notification_id") val notificationId: Long
) : Event("notificationCenter_promocode_applied")
