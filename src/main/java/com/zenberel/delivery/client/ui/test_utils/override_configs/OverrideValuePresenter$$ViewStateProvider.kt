/*
 * Returns a new OverrideValueView$$State on every call, so each OverrideValuePresenter keeps its
 * own replay queue of editor commands.
 */
package com.zenberel.delivery.client.ui.test_utils.override_configs

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies Moxy with the view state that records OverrideValueView commands for OverrideValuePresenter.
 */
open class `OverrideValuePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `OverrideValueView$$State`()
}
