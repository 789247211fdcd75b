/*
 * Declares the commands the notification center screen accepts: header texts, building the pages
 * with an optional empty page, tab visibility and unread dots, app bar locking, offline and
 * progress states, and navigation.
 */
package ru.mibetec.client.ui.notification_center

import moxy.MvpView

/** The notification center: one tab and page per notification category. */
interface NotificationCenterView : MvpView {
    fun setTitle(text: String)
    fun setSubtitle(text: String)
    fun setupPages(includeEmptyPage: Boolean)
    fun showTabs()
    fun hideTabs()
    fun selectPage(index: Int)
    fun highlightTab(position: Int)
    fun showUnreadIndicator(index: Int)
    fun hideUnreadIndicator(index: Int)
    fun lockAppBar()
    fun unlockAppBar()
    fun showNoInternet()
    fun hideNoInternet()
    fun showProgress()
    fun hideProgress()
    fun openDetails(notificationId: Long)
    fun navigateBack()
}
