/*
 * Gives Moxy a new page view state each time it is asked, so every returned state starts with an
 * empty command queue.
 */
package ru.mibetec.client.ui.notification_center.page

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies Moxy (which looks it up by the presenter's name) with the view state of
 * NotificationCenterPagePresenter.
 */
open class `NotificationCenterPagePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `NotificationCenterView$$State`()
}
