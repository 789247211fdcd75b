/*
 * Gives Moxy a fresh LocationPermissionView$$State per getViewState call, which records and
 * replays the dialog's commands.
 */
package com.zenberel.delivery.client.ui.permission_dialog.location

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `LocationPermissionPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `LocationPermissionView$$State`()
}
