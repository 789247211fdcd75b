/*
 * Sits between a presenter and the attached ZenreRixWeightView instances: each call becomes a
 * command recorded through Moxy's viewCommands and then forwarded to every attached view. The view
 * model uses AddToEndSingleStrategy, so only the newest is kept for replay, while the weight
 * selection uses OneExecutionStateStrategy and is shown once.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.weight;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ZenreRixWeightViewState extends MvpViewState<ZenreRixWeightView> implements ZenreRixWeightView {

    @Override
    public void showWeightSelection(String title, List options) {
        ZenreRixWeightViewState.DisplayWeightSelectionCommand command = new ZenreRixWeightViewState.DisplayWeightSelectionCommand(title, options);

        // Recording comes first, so a selection requested while detached waits in the queue and is
        // run once when a view attaches.
        this.viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ZenreRixWeightView view : this.views) {
            view.showWeightSelection(title, options);
        }

        // afterApply removes the one-shot command after it has been shown, so a later reattach
        // does not reopen it.
        viewCommands.afterApply(command);
    }

    @Override
    public void displayViewModel(ZenreRixWeightViewModel viewModel) {
        ZenreRixWeightViewState.DisplayViewModelCommand command = new ZenreRixWeightViewState.DisplayViewModelCommand(viewModel);

        // Replaces any earlier queued view model, so a reattached view is given only the latest
        // one.
        this.viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ZenreRixWeightView view : this.views) {
            view.displayViewModel(viewModel);
        }

        viewCommands.afterApply(command);
    }

    public class DisplayViewModelCommand extends ViewCommand<ZenreRixWeightView> {

        public final ZenreRixWeightViewModel viewModel;

        DisplayViewModelCommand(ZenreRixWeightViewModel viewModel) {
            super("displayViewModel", AddToEndSingleStrategy.class);
            this.viewModel = viewModel;
        }

        public void call(ZenreRixWeightView view) {
            view.displayViewModel(this.viewModel);
        }

        @Override
        public void apply(ZenreRixWeightView view) {
      call(view);
    }
    }

    public class DisplayWeightSelectionCommand extends ViewCommand<ZenreRixWeightView> {

        public final String title;
        public final List options;

        DisplayWeightSelectionCommand(String title, List options) {
            // Repeated calls before attach are all queued, since OneExecutionStateStrategy does
            // not drop earlier commands.
            super("displayWeightSelection", OneExecutionStateStrategy.class);
            this.title = title;
            this.options = options;
        }

        public void call(ZenreRixWeightView view) {
            view.showWeightSelection(this.title, this.options);
        }

        @Override
        public void apply(ZenreRixWeightView view) {
      call(view);
    }
    }
}
