/*
 * Wraps setTitle and setSubtitle in their own command classes and queues them with
 * AddToEndSingleStrategy before applying them to attached views. A reattached view gets the latest
 * title and the latest subtitle.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.form_type_unavailable

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

/**
 * Keeps the latest call of each command and replays it to a view that attaches later.
 */
class ZenreRixFormTypeUnavailableViewState : MvpViewState<ZenreRixFormTypeUnavailableView>(), ZenreRixFormTypeUnavailableView {

    /**
     * One class per method means repeated setTitle calls replace each other but never touch the
     * stored subtitle.
     */
    private inner class SetTitleCommand(val text: String) : ViewCommand<ZenreRixFormTypeUnavailableView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ZenreRixFormTypeUnavailableView) = mvpView.setTitle(text)
    }

    override fun setTitle(text: String) {
        val command = SetTitleCommand(text)
        viewCommands.beforeApply(command)
        // Returning here skips afterApply. The command was already stored by beforeApply, so
        // nothing is lost while no view is attached.
        if (hasNotView()) return
        for (view in views) view.setTitle(text)
        viewCommands.afterApply(command)
    }

    private inner class SetSubtitleCommand(val text: String) : ViewCommand<ZenreRixFormTypeUnavailableView>("setSubtitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ZenreRixFormTypeUnavailableView) = mvpView.setSubtitle(text)
    }

    override fun setSubtitle(text: String) {
        val command = SetSubtitleCommand(text)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.setSubtitle(text)
        viewCommands.afterApply(command)
    }
}
