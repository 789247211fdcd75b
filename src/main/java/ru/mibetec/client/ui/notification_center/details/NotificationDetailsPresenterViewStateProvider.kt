package ru.mibetec.client.ui.notification_center.details

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy resolves this provider by its "$$ViewStateProvider" class name
class `NotificationDetailsPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Each call returns a new view state instance.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return NotificationDetailsViewState()
    }
}
