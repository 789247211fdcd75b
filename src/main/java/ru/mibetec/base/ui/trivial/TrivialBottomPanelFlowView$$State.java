/*
 * Records each view call as a command before forwarding it to the attached views, so views that
 * attach later replay it. Both commands use AddToEndSingleStrategy, under which Moxy drops any
 * earlier command of the same type and queues the new one at the end. As a result, at most one
 * onPanelShown and one dismiss wait for a view.
 */
package ru.mibetec.base.ui.trivial;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

/**
 * Keeps the TrivialBottomPanelFlowView calls for views attached later (what Moxy's processor would generate).
 */
public class TrivialBottomPanelFlowView$$State extends MvpViewState<TrivialBottomPanelFlowView> implements TrivialBottomPanelFlowView {
    public class OnPanelShownCommand extends ViewCommand<TrivialBottomPanelFlowView> {

        OnPanelShownCommand() {
            super("onPanelShown", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(TrivialBottomPanelFlowView mvpView) {
            mvpView.onPanelShown();
        }
    }

    @Override
    public void onPanelShown() {
        OnPanelShownCommand command = new OnPanelShownCommand();
        // Recording happens before the no-view check, so the call is kept even when no view is
        // attached.
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (TrivialBottomPanelFlowView view : views) {
            view.onPanelShown();
        }

        // Skipped when no view is attached, since the method has already returned.
        viewCommands.afterApply(command);
    }

    public class DismissCommand extends ViewCommand<TrivialBottomPanelFlowView> {

        DismissCommand() {
            super("dismiss", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(TrivialBottomPanelFlowView mvpView) {
            mvpView.dismiss();
        }
    }

    @Override
    public void dismiss() {
        DismissCommand command = new DismissCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (TrivialBottomPanelFlowView view : views) {
            view.dismiss();
        }

        viewCommands.afterApply(command);
    }

}
