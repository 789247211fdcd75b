/*
 * Moxy view state for the payment-methods screen. showItems records the call as a command whose
 * AddToEndSingleStrategy keeps only the latest list, then forwards the list to every attached
 * view.
 */
package com.zenberel.delivery.client.payment_method_ui.shared;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class PaymentMethodsViewState extends MvpViewState<PaymentMethodsView> implements PaymentMethodsView {

    public class SetItemsCommand extends ViewCommand<PaymentMethodsView> {
        public final List items;

        SetItemsCommand(List items) {
            super("setItems", AddToEndSingleStrategy.class);
            this.items = items;
        }

        @Override
        public void apply(PaymentMethodsView view) {
            view.showItems(items);
        }
    }

    @Override
    public void showItems(List items) {
        SetItemsCommand cmd = new SetItemsCommand(items);
        // The command is queued before the no-view check, so a list sent while no view is attached
        // is still replayed once a view attaches.
        viewCommands.beforeApply(cmd);

        if(hasNotView()) {
            return;
        }

        for(PaymentMethodsView view : views) {
            view.showItems(items);
        }

        viewCommands.afterApply(cmd);
    }

}
