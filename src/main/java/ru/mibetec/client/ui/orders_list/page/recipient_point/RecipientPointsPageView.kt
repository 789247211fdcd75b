/*
 * Moxy view contract for the recipient points page. The presenter switches each visual state
 * through a show/hide or enable/disable pair and pushes the whole row list at once. Errors,
 * scroll-to-top and removal of the child fragment are one-off requests.
 */
package ru.mibetec.client.ui.orders_list.page.recipient_point

import moxy.MvpView
import ru.mibetec.base.ui.adapter.AdapterItem

/**
 * The recipient points page of the orders list: the points list with its refresh, progress and
 * loading rows, the empty state and the scroll-up button.
 */
interface RecipientPointsPageView : MvpView {
    fun showError(text: String)
    fun showRefreshing()
    fun hideRefreshing()
    fun showProgress()
    fun hideProgress()
    fun showEmptyView()
    fun hideEmptyView()
    fun setEmptyText(text: String)
    fun showScrollUpButton()
    fun hideScrollUpButton()
    fun showLoadingIndicator()
    fun hideLoadingIndicator()
    fun showLoadingFooter()
    fun hideLoadingFooter()
    fun stopLoadMore()
    fun disableNestedScrolling()
    fun enableNestedScrolling()
    fun hideChildFragment()
    fun scrollToTop()
    fun showItems(items: List<AdapterItem>)
    fun showListContent()
}
