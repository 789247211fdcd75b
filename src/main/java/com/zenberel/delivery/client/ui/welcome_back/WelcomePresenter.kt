/*
 * Presenter contract of the welcome-back popup, used between attach and detach of its view.
 */
package com.zenberel.delivery.client.ui.welcome_back

/**
 * The welcome-back popup's presenter: renders the texts into an attached view and forwards the tap.
 */
interface WelcomePresenter {
    fun attach(view: WelcomeView)
    fun detach()
    fun onContinueClicked()
}
