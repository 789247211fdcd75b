/*
 * Sits between the presenter and the attached OrdersListFlowView instances. Each interface call is
 * wrapped in a command, offered to the shared viewCommands queue, forwarded to every view in
 * views, and then reported back to the queue with afterApply. Every command here uses
 * OneExecutionStateStrategy: a call made while no view is attached stays queued and is delivered
 * once when a view attaches, and a call that reached live views is dropped after afterApply. Each
 * nested command stores its argument so apply can replay the call later.
 */
package ru.mibetec.client.ui.orders_list.flow;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import ru.mibetec.base.ui.base.BaseScreen;

/**
 * Keeps the OrdersListFlowView calls for views attached later (what Moxy's processor would generate).
 */
public class OrdersListFlowView$$State extends MvpViewState<OrdersListFlowView> implements OrdersListFlowView {
    /**
     * Stores the message text so a queued call can be replayed later. "showSuccess" is the tag the
     * command carries in the queue.
     */
    public class ShowSuccessCommand extends ViewCommand<OrdersListFlowView> {
        public final String text;

        ShowSuccessCommand(String text) {
            // The strategy class passed here decides whether the command stays queued. It matches
            // the one-shot strategy declared on the interface.
            super("showSuccess", OneExecutionStateStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(OrdersListFlowView mvpView) {
            mvpView.showSuccess(text);
        }
    }

    @Override
    public void showSuccess(String text) {
        ShowSuccessCommand command = new ShowSuccessCommand(text);
        // beforeApply runs even when no view is attached, so the command is queued for the next
        // view that attaches.
        viewCommands.beforeApply(command);

        // Returning here skips afterApply, so the queued command survives until an attaching view
        // receives it.
        if (hasNotView()) return;

        // views is the set Moxy keeps as views attach and detach; each of them gets the call
        // directly.
        for (OrdersListFlowView view : views) {
            view.showSuccess(text);
        }

        // afterApply lets the one-shot strategy remove the command now that live views have shown
        // it, so a view attaching later does not see the message again.
        viewCommands.afterApply(command);
    }

    public class ShowErrorCommand extends ViewCommand<OrdersListFlowView> {
        public final String text;

        ShowErrorCommand(String text) {
            super("showError", OneExecutionStateStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(OrdersListFlowView mvpView) {
            mvpView.showError(text);
        }
    }

    @Override
    public void showError(String text) {
        ShowErrorCommand command = new ShowErrorCommand(text);
        // As with showSuccess, an error raised while detached waits in the queue and is shown
        // once, to the first view that attaches.
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrdersListFlowView view : views) {
            view.showError(text);
        }

        viewCommands.afterApply(command);
    }

    public class ShowTopScreenCommand extends ViewCommand<OrdersListFlowView> {
        public final BaseScreen screen;

        ShowTopScreenCommand(BaseScreen screen) {
            super("showTopScreen", OneExecutionStateStrategy.class);
            this.screen = screen;
        }

        @Override
        public void apply(OrdersListFlowView mvpView) {
            mvpView.showTopScreen(screen);
        }
    }

    @Override
    public void showTopScreen(BaseScreen screen) {
        ShowTopScreenCommand command = new ShowTopScreenCommand(screen);
        // Queued commands replay in call order. For example, showTopScreen(A) followed by
        // dismissTopPanel() while detached leaves both in the queue, and an attaching view gets A
        // and then the dismiss.
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrdersListFlowView view : views) {
            view.showTopScreen(screen);
        }

        viewCommands.afterApply(command);
    }

    public class DismissTopPanelCommand extends ViewCommand<OrdersListFlowView> {

        DismissTopPanelCommand() {
            super("dismissTopPanel", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(OrdersListFlowView mvpView) {
            mvpView.dismissTopPanel();
        }
    }

    @Override
    public void dismissTopPanel() {
        DismissTopPanelCommand command = new DismissTopPanelCommand();
        // The command carries no argument; it exists only so the dismissal can be queued and
        // replayed in order with the show calls.
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrdersListFlowView view : views) {
            view.dismissTopPanel();
        }

        viewCommands.afterApply(command);
    }

    public class ShowMiddleScreenCommand extends ViewCommand<OrdersListFlowView> {
        public final BaseScreen screen;

        ShowMiddleScreenCommand(BaseScreen screen) {
            super("showMiddleScreen", OneExecutionStateStrategy.class);
            this.screen = screen;
        }

        @Override
        public void apply(OrdersListFlowView mvpView) {
            mvpView.showMiddleScreen(screen);
        }
    }

    @Override
    public void showMiddleScreen(BaseScreen screen) {
        ShowMiddleScreenCommand command = new ShowMiddleScreenCommand(screen);
        // Each call creates its own command, so two showMiddleScreen calls while detached are both
        // delivered, in order, when a view attaches.
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrdersListFlowView view : views) {
            view.showMiddleScreen(screen);
        }

        viewCommands.afterApply(command);
    }

    public class DismissMiddlePanelCommand extends ViewCommand<OrdersListFlowView> {

        DismissMiddlePanelCommand() {
            super("dismissMiddlePanel", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(OrdersListFlowView mvpView) {
            mvpView.dismissMiddlePanel();
        }
    }

    @Override
    public void dismissMiddlePanel() {
        DismissMiddlePanelCommand command = new DismissMiddlePanelCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrdersListFlowView view : views) {
            view.dismissMiddlePanel();
        }

        viewCommands.afterApply(command);
    }

    public class ShowChildScreenCommand extends ViewCommand<OrdersListFlowView> {
        public final BaseScreen screen;

        ShowChildScreenCommand(BaseScreen screen) {
            super("showChildScreen", OneExecutionStateStrategy.class);
            this.screen = screen;
        }

        @Override
        public void apply(OrdersListFlowView mvpView) {
            mvpView.showChildScreen(screen);
        }
    }

    @Override
    public void showChildScreen(BaseScreen screen) {
        ShowChildScreenCommand command = new ShowChildScreenCommand(screen);
        // The screen object is held in the command until it is delivered. After a view receives
        // it, afterApply drops the command.
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrdersListFlowView view : views) {
            view.showChildScreen(screen);
        }

        viewCommands.afterApply(command);
    }

    public class DismissBottomPanelCommand extends ViewCommand<OrdersListFlowView> {

        DismissBottomPanelCommand() {
            super("dismissBottomPanel", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(OrdersListFlowView mvpView) {
            mvpView.dismissBottomPanel();
        }
    }

    @Override
    public void dismissBottomPanel() {
        DismissBottomPanelCommand command = new DismissBottomPanelCommand();
        // Like the other dismiss calls, this replays after any show calls queued before it.
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrdersListFlowView view : views) {
            view.dismissBottomPanel();
        }

        viewCommands.afterApply(command);
    }

    public class DialPhoneCommand extends ViewCommand<OrdersListFlowView> {
        public final String phone;

        DialPhoneCommand(String phone) {
            super("dialPhone", OneExecutionStateStrategy.class);
            this.phone = phone;
        }

        @Override
        public void apply(OrdersListFlowView mvpView) {
            mvpView.dialPhone(phone);
        }
    }

    @Override
    public void dialPhone(String phone) {
        DialPhoneCommand command = new DialPhoneCommand(phone);
        // Under the one-shot strategy, a dial request replayed to an attaching view is removed
        // afterwards, so a later re-attach does not dial again.
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrdersListFlowView view : views) {
            view.dialPhone(phone);
        }

        viewCommands.afterApply(command);
    }

}
