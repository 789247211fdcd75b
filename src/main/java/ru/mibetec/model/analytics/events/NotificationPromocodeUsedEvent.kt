package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam

/**
 * The promo code of a notification center item was opened, with the item's deeplink if any.
 */
class NotificationPromocodeUsedEvent(
    @AnalyticsParam("promocode") val promocode: String,
    @AnalyticsParam("deeplink") val deeplink: String?
) : Event("notificationCenter_promocode_used")
