/*
 * View contract of the welcome-back popup: its three texts and the open action.
 */
package com.zenberel.delivery.client.ui.welcome_back

/**
 * The welcome-back popup.
 */
interface WelcomeView {
    fun setTitle(title: String)
    fun setBody(body: String)
    fun setButtonText(title: CharSequence)
    fun onOpenClicked()
}
