/*
 * Gives Moxy a new SplashViewState, through which SplashPresenter's view commands reach the
 * attached SplashView.
 */
package com.zenberel.delivery.client.ui.splash

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SplashPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = SplashViewState()
}
