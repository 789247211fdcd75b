/*
 * Every AboutView call becomes a Moxy command that runs on the attached views and is then kept or
 * dropped by its strategy, so a view attached later receives what is left. All calls go through
 * apply, and state or once only choose the strategy.
 */
package com.zenberel.delivery.client.ui.about

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

/**
 * Moxy view state of [AboutView]: texts are kept (AddToEndSingle, one per tag) for views attached
 * later; navigation, errors and dialogs run once.
 */
class AboutViewState : MvpViewState<AboutView>(), AboutView {

    /**
     * Wraps the action in a ViewCommand so the queue can replay it to views that attach later,
     * then runs the same action directly on the views attached now.
     */
    private fun apply(tag: String, strategy: Class<out StateStrategy>, action: (AboutView) -> Unit) {
        val command = object : ViewCommand<AboutView>(tag, strategy) {
            override fun apply(view: AboutView) = action(view)
        }
        // beforeApply runs first so the command is queued even when no view is attached.
        viewCommands.beforeApply(command)
        // With no view attached, the method stops here and afterApply is skipped, so a one-time
        // command stays queued until a view attaches and receives it.
        if (hasNotView()) return
        views.forEach(action)
        viewCommands.afterApply(command)
    }

    private fun state(tag: String, action: (AboutView) -> Unit) =
        apply(tag, AddToEndSingleTagStrategy::class.java, action)

    private fun once(tag: String, action: (AboutView) -> Unit) =
        apply(tag, OneExecutionStateStrategy::class.java, action)

    /**
     * showLogo and hideLogo share the "logo" tag, so only the latest is kept: show then hide while
     * detached replays just hideLogo on attach.
     */
    override fun showLogo() = state("logo") { it.showLogo() }
    override fun hideLogo() = state("logo") { it.hideLogo() }
    override fun showError(error: String) = once("showError") { it.showError(error) }
    override fun showAppTitle(appTitle: String) = state("showAppTitle") { it.showAppTitle(appTitle) }
    override fun showAppVersion(appVersion: String) = state("showAppVersion") { it.showAppVersion(appVersion) }
    override fun showDisclaimer(text: String) = state("showDisclaimer") { it.showDisclaimer(text) }
    override fun showSupportText(text: String) = state("showSupportText") { it.showSupportText(text) }
    override fun showLegalText(text: String) = state("showLegalText") { it.showLegalText(text) }
    override fun showFooterText(text: String) = state("showFooterText") { it.showFooterText(text) }
    override fun openUrl(url: String) = once("openUrl") { it.openUrl(url) }
    override fun openServiceInformation() = once("openServiceInformation") { it.openServiceInformation() }
    override fun openPdf(url: String) = once("openPdf") { it.openPdf(url) }
    override fun openAppReport() = once("openAppReport") { it.openAppReport() }
    override fun showPdfViewers(message: String, okButtonText: String, cancelButtonText: String) =
        once("showPdfViewers") { it.showPdfViewers(message, okButtonText, cancelButtonText) }
}
