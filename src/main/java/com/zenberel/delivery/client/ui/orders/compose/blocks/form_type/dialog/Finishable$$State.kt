/*
 * Implements the message sheet's view by routing every call through one private apply helper. The
 * helper queues the command, applies it to each attached view and confirms it. The three text
 * setters are kept for replay, each under its own anonymous command class.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.form_type.dialog

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Records the sheet's commands: the texts are replayed to a reattached view, finish runs once.
 */
class `Finishable$$State` : MvpViewState<Finishable>(), Finishable {

    /**
     * All four overrides share this helper. The early return leaves the command queued, which is
     * how finish reaches a view that attaches later.
     */
    private fun apply(command: ViewCommand<Finishable>) {
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            command.apply(view)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Each override is a separate anonymous class, so setTitle and setTitleText never replace each
     * other in the queue, even though both take a text.
     */
    override fun setTitle(text: String) =
        apply(object : ViewCommand<Finishable>("setTitle", AddToEndSingleStrategy::class.java) {
            override fun apply(mvpView: Finishable) = mvpView.setTitle(text)
        })

    override fun setTitleText(text: String) =
        apply(object : ViewCommand<Finishable>("setTitleText", AddToEndSingleStrategy::class.java) {
            override fun apply(mvpView: Finishable) = mvpView.setTitleText(text)
        })

    override fun setButtonText(text: String) =
        apply(object : ViewCommand<Finishable>("setButtonText", AddToEndSingleStrategy::class.java) {
            override fun apply(mvpView: Finishable) = mvpView.setButtonText(text)
        })

    override fun finish() =
        apply(object : ViewCommand<Finishable>("finish", OneExecutionStateStrategy::class.java) {
            override fun apply(mvpView: Finishable) = mvpView.finish()
        })
}
