/*
 * Records the exit command in the Moxy command queue and forwards it to every attached
 * TopUpBalanceFlowView. With no view attached, the command waits in the queue until a view
 * attaches.
 */
package ru.mibetec.client.ui.top_up;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class TopUpBalanceFlowViewState extends MvpViewState<TopUpBalanceFlowView> implements TopUpBalanceFlowView {
    @Override
    public void exit() {
        ExitCommand exitCommand = new ExitCommand();
        this.viewCommands.beforeApply(exitCommand);
        if (this.hasNotView()) {
            return;
        }

        // The loop body is empty; the update clause calls exit() on each attached view.
        for (Iterator checkedView = this.views.iterator(); checkedView.hasNext(); ((TopUpBalanceFlowView) checkedView.next()).exit()) {
        }

        this.viewCommands.afterApply(exitCommand);
    }

    public class ExitCommand extends ViewCommand<TopUpBalanceFlowView> {
        ExitCommand() {
            // OneExecutionStateStrategy drops the command after it has run once.
            super("exit", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TopUpBalanceFlowView mvpView) {
            mvpView.exit();
        }
    }
}
