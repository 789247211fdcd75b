package ru.mibetec.ui.tariff_details.page

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies Moxy with the generated view state that records and replays commands for
 * SyveViaPageView.
 */
class `SyveViaPagePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> =
        SyveViaPageViewState()
}
