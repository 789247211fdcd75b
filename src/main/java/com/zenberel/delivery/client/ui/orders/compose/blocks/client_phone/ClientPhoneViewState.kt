/*
 * The presenter calls these methods in place of the client phone view. Each records a command
 * under its tag and applies it to the attached views. The latest phone, error and hint are
 * replayed to a view that attaches later.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.client_phone

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

/**
 * Keeps the latest call of each command and replays it to a view that attaches later.
 */
class ClientPhoneViewState : MvpViewState<ClientPhoneView>(), ClientPhoneView {

    private inner class ShowClientPhoneCommand(val clientPhone: CharSequence) : ViewCommand<ClientPhoneView>("showClientPhone", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ClientPhoneView) = mvpView.showClientPhone(clientPhone)
    }

    override fun showClientPhone(clientPhone: CharSequence) {
        val command = ShowClientPhoneCommand(clientPhone)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showClientPhone(clientPhone)
        viewCommands.afterApply(command)
    }

    private inner class ShowPhoneErrorCommand(val error: CharSequence?) : ViewCommand<ClientPhoneView>("showPhoneError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ClientPhoneView) = mvpView.showPhoneError(error)
    }

    /**
     * A null error is recorded and replayed like any other value, so a showPhoneError(null)
     * replaces a queued error text.
     */
    override fun showPhoneError(error: CharSequence?) {
        val command = ShowPhoneErrorCommand(error)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showPhoneError(error)
        viewCommands.afterApply(command)
    }

    private inner class ShowPhoneHintCommand(val text: String) : ViewCommand<ClientPhoneView>("showPhoneHint", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ClientPhoneView) = mvpView.showPhoneHint(text)
    }

    override fun showPhoneHint(text: String) {
        val command = ShowPhoneHintCommand(text)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showPhoneHint(text)
        viewCommands.afterApply(command)
    }
}
