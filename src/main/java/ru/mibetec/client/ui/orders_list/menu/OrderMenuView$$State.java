/*
 * Records each OrderMenuView call as a command, forwards it to every attached view, and keeps it
 * in the shared viewCommands queue so views that attach later reach the same state. Every command
 * uses AddToEndSingleStrategy, which keeps only the latest command of each kind: a repeated call
 * replaces the earlier one and moves to the end of the queue. The set*Text calls fill row labels
 * and the show* calls reveal rows. Both kinds stay queued after being applied, so a recreated view
 * gets every label and visible row again. Each public method calls beforeApply, forwards to views
 * unless none are attached, then calls afterApply.
 */
package ru.mibetec.client.ui.orders_list.menu;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

/**
 * Keeps the OrderMenuView calls for views attached later (what Moxy's processor would generate).
 */
public class OrderMenuView$$State extends MvpViewState<OrderMenuView> implements OrderMenuView {
    /**
     * Stores the label for replay. For example, setDetailsText("A") then setDetailsText("B")
     * leaves one SetDetailsTextCommand holding "B", so a view attaching later shows only "B".
     */
    public class SetDetailsTextCommand extends ViewCommand<OrderMenuView> {
        public final String text;

        SetDetailsTextCommand(String text) {
            super("setDetailsText", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(OrderMenuView mvpView) {
            mvpView.setDetailsText(text);
        }
    }

    @Override
    public void setDetailsText(String text) {
        SetDetailsTextCommand command = new SetDetailsTextCommand(text);
        // The command enters the queue first, replacing any earlier command of the same kind,
        // whether or not a view is attached.
        viewCommands.beforeApply(command);

        // With no views the call ends here; the queued command is applied when a view attaches.
        if (hasNotView()) return;

        for (OrderMenuView view : views) {
            view.setDetailsText(text);
        }

        // Under this strategy afterApply leaves the command queued, so a recreated view gets the
        // label again.
        viewCommands.afterApply(command);
    }

    public class SetEditTextCommand extends ViewCommand<OrderMenuView> {
        public final String text;

        SetEditTextCommand(String text) {
            super("setEditText", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(OrderMenuView mvpView) {
            mvpView.setEditText(text);
        }
    }

    @Override
    public void setEditText(String text) {
        SetEditTextCommand command = new SetEditTextCommand(text);
        // The edit label follows the same replace-and-keep rule; only the latest text is kept for
        // new views.
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderMenuView view : views) {
            view.setEditText(text);
        }

        viewCommands.afterApply(command);
    }

    public class SetRepeatTextCommand extends ViewCommand<OrderMenuView> {
        public final String text;

        SetRepeatTextCommand(String text) {
            super("setRepeatText", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(OrderMenuView mvpView) {
            mvpView.setRepeatText(text);
        }
    }

    @Override
    public void setRepeatText(String text) {
        SetRepeatTextCommand command = new SetRepeatTextCommand(text);
        // A repeat label set while detached reaches the next attaching view through the queue.
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderMenuView view : views) {
            view.setRepeatText(text);
        }

        viewCommands.afterApply(command);
    }

    public class SetCallCourierTextCommand extends ViewCommand<OrderMenuView> {
        public final String text;

        SetCallCourierTextCommand(String text) {
            super("setCallCourierText", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(OrderMenuView mvpView) {
            mvpView.setCallCourierText(text);
        }
    }

    @Override
    public void setCallCourierText(String text) {
        SetCallCourierTextCommand command = new SetCallCourierTextCommand(text);
        // Stored separately from the other labels, so updating one row's text never removes
        // another row's command.
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderMenuView view : views) {
            view.setCallCourierText(text);
        }

        viewCommands.afterApply(command);
    }

    public class SetCancelTextCommand extends ViewCommand<OrderMenuView> {
        public final String text;

        SetCancelTextCommand(String text) {
            super("setCancelText", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(OrderMenuView mvpView) {
            mvpView.setCancelText(text);
        }
    }

    @Override
    public void setCancelText(String text) {
        SetCancelTextCommand command = new SetCancelTextCommand(text);
        // The cancel label is queued independently of showCancel; both are replayed to an
        // attaching view in queue order.
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderMenuView view : views) {
            view.setCancelText(text);
        }

        viewCommands.afterApply(command);
    }

    public class ShowCancelCommand extends ViewCommand<OrderMenuView> {

        ShowCancelCommand() {
            // A command without arguments still occupies one queue slot. Calling showCancel again
            // only moves that slot to the end.
            super("showCancel", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrderMenuView mvpView) {
            mvpView.showCancel();
        }
    }

    @Override
    public void showCancel() {
        ShowCancelCommand command = new ShowCancelCommand();
        // Example: showCancel(), showDetails(), showCancel() leaves ShowDetailsCommand and then
        // ShowCancelCommand in the queue, because the second showCancel removed the first and went
        // to the end.
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderMenuView view : views) {
            view.showCancel();
        }

        viewCommands.afterApply(command);
    }

    public class ShowDetailsCommand extends ViewCommand<OrderMenuView> {

        ShowDetailsCommand() {
            super("showDetails", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrderMenuView mvpView) {
            mvpView.showDetails();
        }
    }

    @Override
    public void showDetails() {
        ShowDetailsCommand command = new ShowDetailsCommand();
        // No command in this class hides a row, so once showDetails is queued it is replayed to
        // every view that attaches afterwards.
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderMenuView view : views) {
            view.showDetails();
        }

        viewCommands.afterApply(command);
    }

    public class ShowEditCommand extends ViewCommand<OrderMenuView> {

        ShowEditCommand() {
            super("showEdit", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrderMenuView mvpView) {
            mvpView.showEdit();
        }
    }

    @Override
    public void showEdit() {
        ShowEditCommand command = new ShowEditCommand();
        // Like the other show calls, the edit row is re-shown on each newly attached view.
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderMenuView view : views) {
            view.showEdit();
        }

        viewCommands.afterApply(command);
    }

    public class ShowRepeatCommand extends ViewCommand<OrderMenuView> {

        ShowRepeatCommand() {
            super("showRepeat", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrderMenuView mvpView) {
            mvpView.showRepeat();
        }
    }

    @Override
    public void showRepeat() {
        ShowRepeatCommand command = new ShowRepeatCommand();
        // The repeat row command stays queued after live views receive it.
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderMenuView view : views) {
            view.showRepeat();
        }

        viewCommands.afterApply(command);
    }

    public class ShowCallCourierCommand extends ViewCommand<OrderMenuView> {

        ShowCallCourierCommand() {
            super("showCallCourier", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OrderMenuView mvpView) {
            mvpView.showCallCourier();
        }
    }

    @Override
    public void showCallCourier() {
        ShowCallCourierCommand command = new ShowCallCourierCommand();
        // Only the latest showCallCourier is kept. Calling it twice leaves one entry, at the
        // position of the second call.
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OrderMenuView view : views) {
            view.showCallCourier();
        }

        viewCommands.afterApply(command);
    }

}
