/*
 * Returns a new SelectRegionViewState on every call, so each SelectRegionPresenter records and
 * replays its own commands.
 */
package com.zenberel.delivery.client.ui.select_region

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies Moxy (which looks it up by the presenter's name) with the view state of SelectRegionPresenter.
 */
open class `SelectRegionPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = SelectRegionViewState()
}
