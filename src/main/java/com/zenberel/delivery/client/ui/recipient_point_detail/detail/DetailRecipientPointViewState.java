/*
 * Moxy view state for DetailRecipientPointOrderNameView: setOrderName is recorded as a
 * SetOrderNameCommand before reaching any attached view, so it can be replayed later.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.detail;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailRecipientPointViewState extends MvpViewState<DetailRecipientPointOrderNameView> implements DetailRecipientPointOrderNameView {

    @Override
    public void setOrderName (String orderName) {
        SetOrderNameCommand setOrderNameCommand = new SetOrderNameCommand(orderName);

        // Recording happens before the no-view check, so a name set while detached is still
        // applied when a view attaches.
        viewCommands.beforeApply(setOrderNameCommand);

        if (hasNotView()) {
            return;
        }

        // Every attached view gets the name directly here; the command's apply is used only for
        // replay.
        for (DetailRecipientPointOrderNameView view : views) {
            view.setOrderName(orderName);
        }

        viewCommands.afterApply(setOrderNameCommand);
    }

    public class SetOrderNameCommand extends ViewCommand<DetailRecipientPointOrderNameView> {
        public final String orderName;

        SetOrderNameCommand (String orderName) {
            // The tag setOrderName with AddToEndSingleStrategy keeps only the latest name in the
            // queue.
            super("setOrderName", AddToEndSingleStrategy.class);
            this.orderName = orderName;
        }

        @Override
        public void apply (DetailRecipientPointOrderNameView view) {
            view.setOrderName(orderName);
        }
    }
}
