/*
 * Moxy view state for the add-address view. setText queues a command and returns early if no view
 * is attached. Otherwise it sets the text on each attached view and marks the command applied.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.add_address;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ZenreRixAddAddressViewState extends MvpViewState<ZenreRixAddAddressView> implements ZenreRixAddAddressView {
    @Override
    public void setText(String text) {
        SetTextCommand command = new SetTextCommand(text);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ZenreRixAddAddressView view: views) {
            view.setText(text);
        }

        viewCommands.afterApply(command);
    }

    public class SetTextCommand extends ViewCommand<ZenreRixAddAddressView> {

        public final String text;

        SetTextCommand(String text) {
            // AddToEndSingleStrategy keeps only the newest setText command, so a view that
            // attaches later receives just the last text.
            super("setText", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(ZenreRixAddAddressView view) {
            view.setText(text);
        }
    }
}
