/*
 * Implements the form type view as a Moxy view state. Each call is wrapped in its own named inner
 * command class, handed to the command queue, applied directly to every attached view, then
 * confirmed with afterApply. render and scrollToPosition keep only their latest call for replay.
 * The two dialog commands wait in the queue until a view has run them once.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.form_type

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.mibetec.base.model.order.OrderFormType

/**
 * Keeps the latest render and scroll position for a view that attaches later; dialogs open once.
 */
class ZenreRixFormTypeViewState : MvpViewState<ZenreRixFormTypeView>(), ZenreRixFormTypeView {

    /**
     * A named class per command lets AddToEndSingleStrategy, which matches queued commands by
     * class, replace an older render with the new one.
     */
    private inner class RenderCommand(val step: ZenreRixFormTypeViewModel) :
        ViewCommand<ZenreRixFormTypeView>("render", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ZenreRixFormTypeView) = mvpView.render(step)
    }

    override fun render(step: ZenreRixFormTypeViewModel) {
        val command = RenderCommand(step)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        // Views are called directly with the same argument the command holds, so the live path and
        // the replay path deliver identical data.
        for (view in views) view.render(step)
        viewCommands.afterApply(command)
    }

    /**
     * This is a class separate from render, so a new render does not remove the stored scroll.
     * Replay follows last-issue order: render, scrollToPosition(3), render leaves scroll(3) then
     * render in the queue, so a reattached view scrolls before it redraws.
     */
    private inner class ScrollToPositionCommand(val position: Int) :
        ViewCommand<ZenreRixFormTypeView>("scrollToPosition", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ZenreRixFormTypeView) = mvpView.scrollToPosition(position)
    }

    override fun scrollToPosition(position: Int) {
        val command = ScrollToPositionCommand(position)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.scrollToPosition(position)
        viewCommands.afterApply(command)
    }

    /**
     * Under OneExecutionStateStrategy the command is held only until a view has run it. The three
     * argument references are captured at call time.
     */
    private inner class ShowSyveViaCommand(
        val selectedFormType: OrderFormType,
        val availableFormTypes: List<OrderFormType>,
        val showSelectionButton: Boolean
    ) : ViewCommand<ZenreRixFormTypeView>("showSyveVia", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ZenreRixFormTypeView) =
            mvpView.showSyveVia(selectedFormType, availableFormTypes, showSelectionButton)
    }

    override fun showSyveVia(
        selectedFormType: OrderFormType,
        availableFormTypes: List<OrderFormType>,
        showSelectionButton: Boolean
    ) {
        val command = ShowSyveViaCommand(selectedFormType, availableFormTypes, showSelectionButton)
        viewCommands.beforeApply(command)
        // With no view attached the method returns before afterApply, which is the step that
        // removes a one-shot command. The command therefore stays queued and the dialog opens when
        // a view attaches.
        if (hasNotView()) return
        for (view in views) view.showSyveVia(selectedFormType, availableFormTypes, showSelectionButton)
        viewCommands.afterApply(command)
    }

    private inner class ShowOneDeliveryAddressMessageCommand :
        ViewCommand<ZenreRixFormTypeView>("showOneDeliveryAddressMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ZenreRixFormTypeView) = mvpView.showOneDeliveryAddressMessage()
    }

    /**
     * Each call queues a new instance. Two calls made while no view is attached both stay queued,
     * so the message is shown twice on attach.
     */
    override fun showOneDeliveryAddressMessage() {
        val command = ShowOneDeliveryAddressMessageCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showOneDeliveryAddressMessage()
        viewCommands.afterApply(command)
    }
}
