/*
 * Sits between a presenter and the attached ZenreRixSwitchView instances: each call is wrapped in
 * a command, recorded through Moxy's viewCommands, then forwarded to every attached view. Both
 * commands use AddToEndSingleStrategy, so only the latest label and checked state are kept and
 * replayed to a view that attaches later.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.switch_option;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ZenreRixSwitchViewState extends MvpViewState<ZenreRixSwitchView> implements ZenreRixSwitchView {

    @Override
    public void setDisplayName(String text) {
        ZenreRixSwitchViewState.DisplayNameCommand command = new ZenreRixSwitchViewState.DisplayNameCommand(text);

        // Recording happens before the no-view check, so a call made while nothing is attached is
        // still replayed once a view attaches.
        this.viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ZenreRixSwitchView view : this.views) {
            view.setDisplayName(text);
        }

        // Reached only when views were updated; under AddToEndSingleStrategy the command stays
        // recorded either way for later replay.
        viewCommands.afterApply(command);
    }

    @Override
    public void setChecked(boolean checked) {
        ZenreRixSwitchViewState.SetCheckedCommand command = new ZenreRixSwitchViewState.SetCheckedCommand(checked);

        this.viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ZenreRixSwitchView view : this.views) {
            view.setChecked(checked);
        }

        viewCommands.afterApply(command);
    }

    public class SetCheckedCommand extends ViewCommand<ZenreRixSwitchView> {

        public final boolean checked;

        SetCheckedCommand(boolean checked) {
            // Passing true after false leaves only the true command queued, since the newer one
            // replaces the older.
            super("setChecked", AddToEndSingleStrategy.class);
            this.checked = checked;
        }

        public void call(ZenreRixSwitchView view) {
            view.setChecked(this.checked);
        }

        @Override
        public void apply(ZenreRixSwitchView view) {
      call(view);
    }
    }

    public class DisplayNameCommand extends ViewCommand<ZenreRixSwitchView> {

        public final String text;

        DisplayNameCommand(String text) {
            super("displayName", AddToEndSingleStrategy.class);
            this.text = text;
        }

        public void call(ZenreRixSwitchView view) {
            view.setDisplayName(this.text);
        }

        @Override
        public void apply(ZenreRixSwitchView view) {
      call(view);
    }
    }
}
