/*
 * Collects the string resource ids of the notification center screens. promocodeDiscount and
 * promocodeValidUntil are filled by the promo code formatting functions through their named
 * placeholders, discount and date.
 */
package ru.mibetec.client.ui.notification_center

import com.zenberel.delivery.client.R

/** String resources of the notification center screens. */
object NotificationStringIds {
    val title = R.string.notification_center_title
    val usePromocode = R.string.notification_center_use_promocode
    val loadingError = R.string.notification_center_loading_error
    val emptyMessage = R.string.notification_center_empty
    val promocodeCopied = R.string.notification_center_promocode_copied
    val close = R.string.notification_center_close
    val promocodeDiscount = R.string.notification_center_promocode_discount
    val promocodeValidUntil = R.string.notification_center_promocode_valid_until
}
