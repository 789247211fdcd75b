/*
 * Sits between a presenter and the attached ZenreRixTransportAndWeightView instances: each call is
 * wrapped in a command, recorded through Moxy's viewCommands, then forwarded to every attached
 * view. The view model command uses AddToEndSingleStrategy and is kept for replay, while both
 * selection commands use OneExecutionStateStrategy, so a selection is shown once and then dropped.
 * Recording comes before the no-view check in every method, so calls made while detached are
 * delivered when a view attaches.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.transport_and_weight;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ZenreRixTransportAndWeightViewState extends MvpViewState<ZenreRixTransportAndWeightView> implements ZenreRixTransportAndWeightView {

    @Override
    public void showWeightSelection(String title, List options) {
        ZenreRixTransportAndWeightViewState.DisplayWeightSelectionCommand command = new ZenreRixTransportAndWeightViewState.DisplayWeightSelectionCommand(title, options);

        // beforeApply queues the one-shot command; if a view is attached it runs below and
        // afterApply then removes it.
        this.viewCommands.beforeApply(command);

        // With no view, the selection command stays queued and is run once when a view attaches,
        // then removed.
        if (hasNotView()) {
            return;
        }

        for (ZenreRixTransportAndWeightView view : this.views) {
            view.showWeightSelection(title, options);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void displayViewModel(ZenreRixTransportAndWeightViewModel viewModel) {
        ZenreRixTransportAndWeightViewState.DisplayViewModelCommand command = new ZenreRixTransportAndWeightViewState.DisplayViewModelCommand(viewModel);

        // A newer view model replaces any queued one, so a reattached view sees only the latest.
        this.viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ZenreRixTransportAndWeightView view : this.views) {
            view.displayViewModel(viewModel);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showTransportTypeSelection(String title, List options) {
        ZenreRixTransportAndWeightViewState.DisplayTransportTypeSelectionCommand command = new ZenreRixTransportAndWeightViewState.DisplayTransportTypeSelectionCommand(title, options);

        // Same one-shot path as showWeightSelection: a selection opened while detached appears
        // once on attach and is not repeated on later attaches.
        this.viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ZenreRixTransportAndWeightView view : this.views) {
            view.showTransportTypeSelection(title, options);
        }

        viewCommands.afterApply(command);
    }

    public class DisplayTransportTypeSelectionCommand extends ViewCommand<ZenreRixTransportAndWeightView> {

        public final String title;
        /**
         * The options list is stored as given, and the raw List type carries no element type.
         */
        public final List options;

        DisplayTransportTypeSelectionCommand(String title, List options) {
            // Two transport selection calls before a view attaches both stay queued, since
            // OneExecutionStateStrategy does not replace earlier commands.
            super("displayTransportTypeSelection", OneExecutionStateStrategy.class);
            this.title = title;
            this.options = options;
        }

        public void call(ZenreRixTransportAndWeightView view) {
            view.showTransportTypeSelection(this.title, this.options);
        }

        @Override
        public void apply(ZenreRixTransportAndWeightView view) {
      call(view);
    }
    }

    public class DisplayViewModelCommand extends ViewCommand<ZenreRixTransportAndWeightView> {

        public final ZenreRixTransportAndWeightViewModel viewModel;

        DisplayViewModelCommand(ZenreRixTransportAndWeightViewModel viewModel) {
            super("displayViewModel", AddToEndSingleStrategy.class);
            this.viewModel = viewModel;
        }

        public void call(ZenreRixTransportAndWeightView view) {
            view.displayViewModel(this.viewModel);
        }

        @Override
        public void apply(ZenreRixTransportAndWeightView view) {
      call(view);
    }
    }

    public class DisplayWeightSelectionCommand extends ViewCommand<ZenreRixTransportAndWeightView> {

        public final String title;
        public final List options;

        DisplayWeightSelectionCommand(String title, List options) {
            super("displayWeightSelection", OneExecutionStateStrategy.class);
            this.title = title;
            this.options = options;
        }

        public void call(ZenreRixTransportAndWeightView view) {
            view.showWeightSelection(this.title, this.options);
        }

        @Override
        public void apply(ZenreRixTransportAndWeightView view) {
      call(view);
    }
    }
}
