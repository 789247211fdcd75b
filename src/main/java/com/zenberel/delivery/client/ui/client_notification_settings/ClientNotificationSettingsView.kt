/*
 * Lists what the presenter sets on this screen: the title, the switch text and state, the
 * description and button text, opening or closing the sender-name editor, opening info, errors and
 * progress.
 */
package com.zenberel.delivery.client.ui.client_notification_settings

import moxy.MvpView

/**
 * The sender-name (white label) setting for notifications sent to recipients.
 */
interface ClientNotificationSettingsView : MvpView {
    fun setTitle(title: String)
    fun setWhitelabelSwitchText(text: String)
    fun setWhitelabelSwitchChecked(checked: Boolean)
    fun setWhitelabelDescription(description: String)
    fun setSenderNameButtonText(text: String)
    fun openSenderNameEditor(senderName: String?)
    fun closeSenderNameEditor()
    fun openInfo()
    fun showError(errorMessage: String)
    fun showProgress()
    fun hideProgress()
}
