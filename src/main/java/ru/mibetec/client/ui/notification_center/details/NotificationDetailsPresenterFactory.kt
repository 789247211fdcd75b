/*
 * Builds a details presenter from the fragment's "notificationId" argument and the given
 * dependencies, passing them on in the constructor's order.
 */
package ru.mibetec.client.ui.notification_center.details

import clipboard.ClipboardProvider
import currency.CurrencyFormatProvider
import ru.mibetec.base.formatter.date.DateFormatter2
import ru.mibetec.client.model.notification_center.NotificationCenter
import localization.StringProvider

class NotificationDetailsPresenterFactory {

    fun createPresenter(
        notificationCenterProvider: NotificationCenter,
        strings: StringProvider,
        fragment: NotificationDetailsFragment,
        clipboardProvider: ClipboardProvider,
        dateFormatter: DateFormatter2,
        currencyFormatProvider: CurrencyFormatProvider
    ): NotificationDetailsPresenter {
        // requireArguments throws if the fragment has no arguments, and a missing key yields
        // Bundle's default of 0.
        val notificationId = fragment.requireArguments().getLong("notificationId")

        return NotificationDetailsPresenter(
            strings,
            notificationCenterProvider,
            notificationId,
            clipboardProvider,
            dateFormatter,
            currencyFormatProvider
        )
    }
}
