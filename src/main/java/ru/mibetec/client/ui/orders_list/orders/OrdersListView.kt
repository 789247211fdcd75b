/*
 * Declares the screen operations without a strategy annotation; the replay rule for each call is
 * set per command in OrdersListViewState. setCurrentPage and highlightTab take plain int indices,
 * which are passed through unchecked.
 */
package ru.mibetec.client.ui.orders_list.orders

import moxy.MvpView

/**
 * The orders list screen: title, page tabs, search bar and the create/buyout order button.
 */
interface OrdersListView : MvpView {
    fun setTitle(text: String)
    fun setSubtitle(text: String)
    fun setupPager()
    fun showTabs()
    fun showNoInternet()
    fun setCurrentPage(index: Int)
    fun highlightTab(index: Int)
    fun showSearch()
    fun hideSearch()
    fun showClearSearch()
    fun hideClearSearch()
    fun applySearchQuery(query: String)
    fun clearSearchText()
    fun showBuyoutOrderView()
    fun hideBuyoutOrderView()
    fun showBuyoutOrderIcon()
    fun showCreateOrderIcon()
    fun collapseAppBarLocked()
    fun clearAppBarDragCallback()
}
