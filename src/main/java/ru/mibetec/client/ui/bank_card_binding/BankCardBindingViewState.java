/*
 * A Moxy view state for the binding screen. Each call is recorded as a command, forwarded to every
 * attached view, then marked applied. The progress command uses AddToEndSingleStrategy, so only
 * the latest visibility is kept and replayed to views that attach later. The error command uses
 * OneExecutionStateStrategy, so a message is delivered once and then dropped.
 */
package ru.mibetec.client.ui.bank_card_binding;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class BankCardBindingViewState extends MvpViewState<BankCardBindingView> implements BankCardBindingView {
    @Override
    public void setFullscreenProgressVisible(boolean visible) {
        SetFullscreenProgressVisibleCommand command = new SetFullscreenProgressVisibleCommand(visible);
        // Recorded first, so the command survives in the queue when no view is attached.
        viewCommands.beforeApply(command);
        // Without a view the method returns early, and the command waits for the next attach.
        if (hasNotView()) return;
        for (BankCardBindingView view : views) {
            view.setFullscreenProgressVisible(visible);
        }
        viewCommands.afterApply(command);
    }

    public class SetFullscreenProgressVisibleCommand extends ViewCommand {
        public final boolean visible;

        SetFullscreenProgressVisibleCommand(boolean visible) {
            // Replaces any queued progress command. After show then hide, only hide (false)
            // remains.
            super("setFullscreenProgressVisible", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(MvpView view) {
            // Used during replay; the cast relies on this state being typed to
            // BankCardBindingView.
            callView((BankCardBindingView) view);
        }

        public void callView(BankCardBindingView view) {
            view.setFullscreenProgressVisible(visible);
        }
    }

    @Override
    public void showError(String message) {
        ShowErrorCommand command = new ShowErrorCommand(message);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (BankCardBindingView view : views) {
            view.showError(message);
        }
        viewCommands.afterApply(command);
    }

    public class ShowErrorCommand extends ViewCommand {
        public final String message;

        ShowErrorCommand(String message) {
            // A message queued while no view is attached is shown to the first view that attaches,
            // and is then removed rather than shown again.
            super("showError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(MvpView view) {
            callView((BankCardBindingView) view);
        }

        public void callView(BankCardBindingView view) {
            view.showError(message);
        }
    }
}
