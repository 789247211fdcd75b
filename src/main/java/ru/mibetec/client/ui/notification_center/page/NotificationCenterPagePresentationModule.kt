/*
 * Builds the presenter for one notification category page from the page fragment's arguments and
 * its parent screen. The page's empty-state changes are routed to the parent
 * NotificationCenterFragment's presenter as two callbacks, so the parent learns when this page
 * shows or hides its empty message.
 */
package ru.mibetec.client.ui.notification_center.page

import clipboard.ClipboardProvider
import currency.CurrencyFormatProvider
import localization.StringProvider
import ru.mibetec.base.formatter.date.DateFormatter2
import ru.mibetec.client.model.notification_center.NotificationCenter
import ru.mibetec.client.model.notification_center.local.NotificationCategory
import ru.mibetec.client.ui.notification_center.NotificationCenterFragment

class NotificationCenterPagePresentationModule { 

    fun createPresenter(
        notificationCenterProvider: NotificationCenter,
        strings: StringProvider,
        fragment: NotificationCenterPageFragment,
        clipboardProvider: ClipboardProvider,
        dateFormatter: DateFormatter2,
        currencyFormatProvider: CurrencyFormatProvider
    ): NotificationCenterPagePresenter {

        // The "category" argument is required; requireArguments throws without arguments and the
        // !! throws when the key is absent.
        val category = NotificationCategory(fragment.requireArguments().getString("category")!!)
        val unreadExists: Boolean = fragment.requireArguments().getBoolean("unreadExists")

        // The page must be nested in a NotificationCenterFragment; any other parent, or none,
        // makes this cast throw.
        val notificationCenterFragment = fragment.parentFragment as NotificationCenterFragment
        val host = notificationCenterFragment.presenter

        return NotificationCenterPagePresenter(
            notificationCenterProvider,
            strings,
            category,
            unreadExists,
            clipboardProvider,
            dateFormatter,
            host::onPageDisplayedEmptyMessage,
            host::onPageHiddenEmptyMessage,
            currencyFormatProvider
        )
    }
}
