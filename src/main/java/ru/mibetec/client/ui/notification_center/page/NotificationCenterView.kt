/*
 * Declares the commands one notification page accepts: placeholder, refresh and empty states, item
 * submission, one-off messages, opening details or a promo code order, and nested scrolling. Its
 * view state decides which of them are replayed.
 */
package ru.mibetec.client.ui.notification_center.page

import moxy.MvpView
import ru.mibetec.base.model.order.OrderFormType

/** One page (category) of the notification center. */
interface NotificationCenterView : MvpView {
    fun showPlaceholders()
    fun hidePlaceholders()
    fun submitItems(items: List<ListItem>)
    fun showRefreshing()
    fun hideRefreshing()
    fun showSuccess(text: String)
    fun showError(text: String)
    fun showDetails(id: Long)
    fun openPromocode(type: OrderFormType?, promocode: String)
    fun setEmptyText(text: String)
    fun showEmptyState()
    fun hideEmptyState()
    fun enableNestedScrolling()
    fun disableNestedScrolling()
    fun disableTracking()
}
