/*
 * Texts and both seasonal images inherit the interface-wide AddToEndSingleStrategy, so a recreated
 * view gets the last value of each. openUrl overrides it, so a link is not reopened when a view
 * reattaches.
 */
package ru.mibetec.client.ui.orders_list.unauthorized

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface UnauthorizedOrdersView : MvpView {
    fun setTitle(text: String)
    fun setDescription(text: String)
    fun setAuthorizeText(text: String)
    fun setButtonText(text: String)
    fun showNewYearImage()
    fun showDiwaliImage()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openUrl(url: String)
}
