/*
 * Each call returns a new AboutViewState, so every AboutPresenter instance replays only its own
 * view commands.
 */
package com.zenberel.delivery.client.ui.about

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies Moxy (which looks it up by the presenter's name) with the view state of AboutPresenter.
 */
open class `AboutPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = AboutViewState()
}
