/*
 * Gives Moxy a new DefaultViewState on every call to getViewState.
 */
package ru.mibetec.base.mvp

import moxy.MvpView
import moxy.DefaultViewState
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `BaseMvpPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = DefaultViewState()
}
