/*
 * Declares the calls a presenter makes to show success or error messages, show or dismiss screens
 * in top, middle and child slots, and dial a phone number. The class-level
 * OneExecutionStateStrategy makes every call one-shot: it is delivered once and then forgotten.
 */
package ru.mibetec.client.ui.orders_list.flow

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.mibetec.base.ui.base.BaseScreen

@StateStrategyType(OneExecutionStateStrategy::class)
interface OrdersListFlowView : MvpView {
    fun showSuccess(text: String)
    fun showError(text: String)
    fun showTopScreen(screen: BaseScreen)
    fun dismissTopPanel()
    fun showMiddleScreen(screen: BaseScreen)
    fun dismissMiddlePanel()
    fun showChildScreen(screen: BaseScreen)
    fun dismissBottomPanel()
    fun dialPhone(phone: String)
}
