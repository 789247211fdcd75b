package ru.mibetec.client.ui.notification_center

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies Moxy (which looks it up by the presenter's name) with the view state of
 * NotificationCenterPresenter.
 */
open class `NotificationCenterPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `NotificationCenterView$$State`()
}
