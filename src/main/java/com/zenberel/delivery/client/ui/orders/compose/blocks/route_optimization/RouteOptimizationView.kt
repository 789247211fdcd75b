/*
 * Moxy view contract for the route optimization block: a loading indicator, a progress dialog and
 * its state, optimization info with a checked flag, and bottom padding.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.route_optimization

import moxy.MvpView

/** The view of this block that the presenter drives. */
interface RouteOptimizationView : MvpView {
    fun setLoadingVisible(visible: Boolean)
    fun showProgressDialog()
    fun dismissProgressDialog()
    fun showProgress(state: OptimizeRouteProgressDialogFragment.State)
    fun setOptimizationInfo(title: String, subtitle: String, isChecked: Boolean)
    fun showBottomPadding()
    fun hideBottomPadding()
}
