/*
 * The order form type may be null, but a promo code string must always be passed.
 */
package ru.mibetec.client.ui.notification_center

import ru.mibetec.base.model.order.OrderFormType

/**
 * Implemented by the activity hosting the notification center: opens the order form with a
 * notification's promo code.
 */
interface NotificationCenterListener {
    fun openOrderForm(type: OrderFormType?, promocode: String)
}
