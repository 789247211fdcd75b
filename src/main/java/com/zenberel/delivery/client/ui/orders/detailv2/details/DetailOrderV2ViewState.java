/*
 * Moxy view state that records setOrderName and setMessagesCount as commands and forwards them to
 * every attached view. Each call first registers its command in viewCommands. Only when views are
 * attached does it then apply the command to each view and mark it applied, so a view that
 * attaches later can still be given the recorded command. It implements
 * DetailOrderV2ViewStateView, not DetailOrderV2View.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.details;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailOrderV2ViewState extends MvpViewState<DetailOrderV2ViewStateView> implements DetailOrderV2ViewStateView {
    /**
     * Class for 'setOrderName' command
     */
    public class SetOrderNameCommand extends ViewCommand<DetailOrderV2ViewStateView> {
        public final String orderName;
        SetOrderNameCommand(String orderName) {
            // AddToEndSingleStrategy drops any earlier SetOrderNameCommand from the queue, so a
            // view attaching later sees only the newest name.
            super("setOrderName", AddToEndSingleStrategy.class);
            this.orderName = orderName;
        }

        @Override public void apply(DetailOrderV2ViewStateView mvpView) {
            mvpView.setOrderName(orderName);
        }
    }
    @Override
    public void setOrderName(String orderName) {
        SetOrderNameCommand command = new SetOrderNameCommand(orderName);
        // Registering the command before the view check keeps it recorded even when no view is
        // attached yet.
        viewCommands.beforeApply(command);

        // With no views the method returns here and afterApply is skipped, but the command stays
        // queued for views that attach later.
        if (hasNotView()) return;
        for (DetailOrderV2ViewStateView view : views) {
            view.setOrderName(orderName);
        }
        viewCommands.afterApply(command);

    }

    /**
     * Class for 'setMessagesCount' command
     */
    public class SetMessagesCountCommand extends ViewCommand<DetailOrderV2ViewStateView> {
        public final int messagesCount;
        SetMessagesCountCommand(int messagesCount) {
            // Held under the same single-latest strategy, independently of the order name command,
            // so each command keeps its own newest value.
            super("setMessagesCount", AddToEndSingleStrategy.class);
            this.messagesCount = messagesCount;
        }

        @Override public void apply(DetailOrderV2ViewStateView mvpView) {
            mvpView.setMessagesCount(messagesCount);
        }
    }
    @Override
    public void setMessagesCount(int messagesCount) {
        SetMessagesCountCommand command = new SetMessagesCountCommand(messagesCount);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (DetailOrderV2ViewStateView view : views) {
            view.setMessagesCount(messagesCount);
        }
        viewCommands.afterApply(command);

    }


}
