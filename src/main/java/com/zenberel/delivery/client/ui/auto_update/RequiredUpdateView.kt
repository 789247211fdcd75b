/*
 * Presenter calls: show or open the dev menu, open the store, show the messenger.
 */
package com.zenberel.delivery.client.ui.auto_update

import moxy.MvpView

/**
 * The screen that blocks the app until it is updated.
 */
interface RequiredUpdateView : MvpView {
    fun showDevMenu()
    fun openDevMenu()
    fun openStore()
    fun showMessenger()
}
