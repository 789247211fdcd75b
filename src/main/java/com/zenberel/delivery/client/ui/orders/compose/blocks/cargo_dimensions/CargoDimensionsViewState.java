/*
 * Moxy view-state for the cargo dimensions block, following the buyout summary pattern. Each call
 * wraps its argument in a command and queues it with beforeApply. It stops if no view is attached;
 * otherwise it forwards to every attached view and then calls afterApply. All three commands use
 * AddToEndSingleStrategy with distinct classes, so at most one of each stays queued for replay.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.cargo_dimensions;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

// Records each view call as a command so it can be replayed to views attached later.
public class CargoDimensionsViewState extends MvpViewState<CargoDimensionsView> implements CargoDimensionsView {
    @Override
    public void showCargoDimensionsError(CharSequence text) {
        DisplayCargoDimensionsErrorCommand command = new DisplayCargoDimensionsErrorCommand(text);
        // Queued before the view check, so the error is kept even while detached; it replaces only
        // an earlier error command, not the dimensions text or the hint.
        viewCommands.beforeApply(command);
        // Detached: the queued command stands in for this call until a view attaches.
        if (hasNotView()) {
            return;
        }

        for (CargoDimensionsView view : views) {
            view.showCargoDimensionsError(text);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showCargoDimensions(CharSequence text) {
        DisplayCargoDimensionsCommand command = new DisplayCargoDimensionsCommand(text);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (CargoDimensionsView view : views) {
            view.showCargoDimensions(text);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setCargoDimensionsHint(String hint) {
        SetCargoDimensionsHintCommand command = new SetCargoDimensionsHintCommand(hint);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (CargoDimensionsView view : views) {
            view.setCargoDimensionsHint(hint);
        }
        viewCommands.afterApply(command);
    }

    public class DisplayCargoDimensionsErrorCommand extends ViewCommand<CargoDimensionsView> {
        public final CharSequence text;

        DisplayCargoDimensionsErrorCommand(CharSequence text) {
            // Shares no class with DisplayCargoDimensionsCommand, so showing dimensions after an
            // error leaves both queued, and a reattached view receives each in queue order.
            super("displayCargoDimensionsError", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(CargoDimensionsView view) {
            view.showCargoDimensionsError(text);
        }
    }

    public class DisplayCargoDimensionsCommand extends ViewCommand<CargoDimensionsView> {
        public final CharSequence text;

        DisplayCargoDimensionsCommand(CharSequence text) {
            super("displayCargoDimensions", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(CargoDimensionsView view) {
            view.showCargoDimensions(text);
        }
    }

    /**
     * Captures the hint string; a later setCargoDimensionsHint call evicts this command so only
     * the newest hint is replayed.
     */
    public class SetCargoDimensionsHintCommand extends ViewCommand<CargoDimensionsView> {
        public final String hint;

        SetCargoDimensionsHintCommand(String hint) {
            super("setCargoDimensionsHint", AddToEndSingleStrategy.class);
            this.hint = hint;
        }

        @Override
        public void apply(CargoDimensionsView view) {
            view.setCargoDimensionsHint(hint);
        }
    }
}
