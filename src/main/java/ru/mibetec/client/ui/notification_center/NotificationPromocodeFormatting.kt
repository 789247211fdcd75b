/*
 * Turns a notification's optional promo code into display texts for its discount, its code and its
 * end date. Each function returns null when the promo code or the field it needs is missing. The
 * discount and date texts fill named placeholders of localized strings from NotificationStringIds.
 */
package ru.mibetec.client.ui.notification_center

import currency.CurrencyFormatProvider
import localization.StringProvider
import ru.mibetec.base.formatter.date.DateFormatter.Format
import ru.mibetec.base.formatter.date.DateFormatter2
import ru.mibetec.client.model.notification_center.local.Notification

/**
 * The discount of the notification's promo code: its percentage text when the server gives one,
 * else the fixed amount in the local currency; null without a promo code or either value.
 */
fun Notification.formatPromocodeDiscount(
    strings: StringProvider,
    currencyFormatProvider: CurrencyFormatProvider
): String? {
    val promocode = promocode ?: return null
    // A blank discount string counts as absent and falls through to the amount. With discount " "
    // and amount 300, the result is formatMoney(300); with discount "15%", that text is used as is
    // and the amount is ignored.
    val discount = promocode.discount?.takeIf { it.isNotBlank() }
        ?: promocode.amount?.let { currencyFormatProvider.currencyFormatUtils.formatMoney(it) }
        ?: return null
    return strings.formatNamed(NotificationStringIds.promocodeDiscount, mapOf("discount" to discount))
}

/** The promo code itself, or null when the notification carries none. */
fun Notification.formatPromocodeCode(): String? = promocode?.code

/** "Valid until <end date>", or null when the promo code has no end date. */
fun Notification.formatPromocodeDate(strings: StringProvider, dateFormatter: DateFormatter2): String? {
    val endDate = promocode?.endDate ?: return null
    return strings.formatNamed(
        NotificationStringIds.promocodeValidUntil,
        mapOf("date" to dateFormatter.formatDateTime(Format.DATE_SMART, endDate))
    )
}
