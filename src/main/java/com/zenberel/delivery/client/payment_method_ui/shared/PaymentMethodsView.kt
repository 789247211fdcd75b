/*
 * The view contract the presenter drives. Under OneExecutionStateStrategy, each showItems command
 * runs once and is then dropped, so a recreated view does not get it again.
 */
package com.zenberel.delivery.client.payment_method_ui.shared

import recycler.ListItem
import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(OneExecutionStateStrategy::class)
interface PaymentMethodsView : MvpView {
    enum class Mode {
        SELECT
    }

    fun showItems(items: List<ListItem>)
}
