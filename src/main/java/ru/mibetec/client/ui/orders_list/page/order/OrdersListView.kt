/*
 * Moxy view contract for one orders page, driven by its presenter. The presenter pushes the whole
 * row list and toggles paired show/hide and start/stop states for progress, the empty state, the
 * scroll-up button and the DaltaTra row. It also fills the empty-state action texts and asks the
 * view to open a link or offer a choice of donation links. Seasonal modes are switched by separate
 * calls.
 */
package ru.mibetec.client.ui.orders_list.page.order

import android.net.Uri
import moxy.MvpView

/**
 * One orders page (active or completed orders): the list, its refresh/load-more progress, the empty
 * state with its create/buyout/donate actions and the seasonal decorations. Commands are replayed
 * by OrdersListViewState.
 */
interface OrdersListView : MvpView {
    fun startRefreshing()
    fun showEmpty()
    fun hideEmpty()
    fun onLoadingFinished()
    fun showDiwaliMode()
    fun startScrolling()
    fun setEmptyCaptionText(text: String)
    fun showLoadingMore()
    fun showProgressBar()
    fun setCreateOrderActionTitle(title: String)
    fun setDonateActionText(text: String)
    fun setDonateActionTitle(title: String)
    fun showScrollUpButton()
    fun showDaltaTra()
    fun showLoadingTop()
    fun setCreateOrderActionText(text: String)
    fun setCreateBuyoutOrderActionText(text: String)
    fun showErrorMessage(message: String)
    fun hideDaltaTra()
    fun hideLoadingTop()
    fun setDonateActionVisible(visible: Boolean)
    fun setCreateBuyoutOrderActionTitle(title: String)
    fun hideScrollUpButton()
    fun hideEmptyActions()
    fun openUri(uri: Uri)
    fun hideProgressBar()
    fun scrollUp()
    /**
     * Rows arrive untyped as List<Any>, unlike the AdapterItem list of the recipient points page.
     */
    fun setItems(items: List<Any>)
    fun hideBuyoutAction()
    fun hideLoadingMore()
    fun stopScrolling()
    fun showDonationUriSelectionDialog(items: List<Any>)
    fun setNewYearMode()
    fun stopRefreshing()
    fun showEmptyActions()
}
