/*
 * Each getViewState call returns a new NotificationPermissionView$$State for the notification
 * permission presenter to record into.
 */
package com.zenberel.delivery.client.ui.permission_dialog.notification

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `NotificationPermissionPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `NotificationPermissionView$$State`()
}
