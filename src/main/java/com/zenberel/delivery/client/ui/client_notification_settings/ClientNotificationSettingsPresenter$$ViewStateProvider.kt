/*
 * Supplies Moxy with a new ClientNotificationSettingsViewState each time this presenter's view
 * state is requested.
 */
package com.zenberel.delivery.client.ui.client_notification_settings

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `ClientNotificationSettingsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = ClientNotificationSettingsViewState()
}
