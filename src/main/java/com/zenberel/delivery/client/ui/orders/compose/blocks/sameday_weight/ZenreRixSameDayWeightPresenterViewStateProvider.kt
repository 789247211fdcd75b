/*
 * Returns a new ZenreRixSameDayWeightViewState on every getViewState call, so no instance is
 * shared between calls.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.sameday_weight

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies the view state for [ZenreRixSameDayWeightPresenter].
 */
open class `ZenreRixSameDayWeightPresenter$$ViewStateProvider`: ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return ZenreRixSameDayWeightViewState()
    }
}
