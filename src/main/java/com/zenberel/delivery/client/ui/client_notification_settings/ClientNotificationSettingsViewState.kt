/*
 * Each ClientNotificationSettingsView call becomes a Moxy command that runs on the attached views
 * and is kept or dropped for later views. All calls go through apply: state keeps one entry per
 * tag, and once runs a single time.
 */
package com.zenberel.delivery.client.ui.client_notification_settings

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

/**
 * Moxy view state of [ClientNotificationSettingsView]: texts, switch and progress are kept (one
 * per tag) for views attached later; editor, navigation and errors run once.
 */
class ClientNotificationSettingsViewState :
    MvpViewState<ClientNotificationSettingsView>(), ClientNotificationSettingsView {

    private fun apply(
        tag: String,
        strategy: Class<out StateStrategy>,
        action: (ClientNotificationSettingsView) -> Unit
    ) {
        val command = object : ViewCommand<ClientNotificationSettingsView>(tag, strategy) {
            override fun apply(view: ClientNotificationSettingsView) = action(view)
        }
        viewCommands.beforeApply(command)
        // With no attached view, the command stays queued, and a one-time command is not dropped
        // until a view has received it.
        if (hasNotView()) return
        views.forEach(action)
        viewCommands.afterApply(command)
    }

    private fun state(tag: String, action: (ClientNotificationSettingsView) -> Unit) =
        apply(tag, AddToEndSingleTagStrategy::class.java, action)

    private fun once(tag: String, action: (ClientNotificationSettingsView) -> Unit) =
        apply(tag, OneExecutionStateStrategy::class.java, action)

    override fun setTitle(title: String) = state("setTitle") { it.setTitle(title) }
    override fun setWhitelabelSwitchText(text: String) = state("setWhitelabelSwitchText") { it.setWhitelabelSwitchText(text) }
    /**
     * Each call replaces the previous value under this tag, so checking and then unchecking while
     * detached replays only false.
     */
    override fun setWhitelabelSwitchChecked(checked: Boolean) = state("setWhitelabelSwitchChecked") { it.setWhitelabelSwitchChecked(checked) }
    override fun setWhitelabelDescription(description: String) = state("setWhitelabelDescription") { it.setWhitelabelDescription(description) }
    override fun setSenderNameButtonText(text: String) = state("setSenderNameButtonText") { it.setSenderNameButtonText(text) }
    /**
     * Opening and closing the editor have separate tags and run once each: if both are called in
     * that order while detached, the next view opens the editor and then closes it.
     */
    override fun openSenderNameEditor(senderName: String?) = once("openSenderNameEditor") { it.openSenderNameEditor(senderName) }
    override fun closeSenderNameEditor() = once("closeSenderNameEditor") { it.closeSenderNameEditor() }
    override fun openInfo() = once("openInfo") { it.openInfo() }
    override fun showError(errorMessage: String) = once("showError") { it.showError(errorMessage) }
    /**
     * showProgress and hideProgress share the "progress" tag, so only the last one is kept, and a
     * view attached later sees just that state.
     */
    override fun showProgress() = state("progress") { it.showProgress() }
    override fun hideProgress() = state("progress") { it.hideProgress() }
}
