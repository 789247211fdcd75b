package ru.mibetec.client.model.notification_center.local

import org.joda.time.LocalDateTime
import ru.mibetec.base.model.money.Money
import ru.mibetec.base.model.order.OrderFormType

/** A promo code a notification carries, with the discount it gives and when it is valid. */
data class NotificationPromocode(
    val code: String,
    val discount: String?,
    val amount: Money?,
    val startDate: LocalDateTime?,
    val endDate: LocalDateTime?,
    val orderFormType: OrderFormType?
)
