package ru.mibetec.ui.tariff_details.details

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SyveViaPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * A new SyveViaViewState is returned on every call.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return SyveViaViewState()
    }
}
