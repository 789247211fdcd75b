/*
 * Gives Moxy a new MaintenanceView$$State per request, holding maintenance notice commands for
 * views attached later.
 */
package ru.mibetec.client.ui.maintenance_mode

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `MaintenancePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `MaintenanceView$$State`()
}
