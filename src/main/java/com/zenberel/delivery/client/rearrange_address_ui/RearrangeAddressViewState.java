package com.zenberel.delivery.client.rearrange_address_ui;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Records view commands so that views attached later are replayed the state they missed. Each
 * method saves the command before checking for views, so calls made with no view attached still
 * take effect on attach.
 */
public class RearrangeAddressViewState extends MvpViewState<RearrangeAddressView> implements RearrangeAddressView {
    public class ShowDeleteConfirmationCommand extends ViewCommand<RearrangeAddressView> {
        public final String title;

        public final String confirmText;

        public final String message;

        ShowDeleteConfirmationCommand(String title, String message, String confirmText) {
            // OneExecutionStateStrategy lets the dialog show only once and not again after
            // reattach.
            super("showDeleteConfirmation", OneExecutionStateStrategy.class);
            this.title = title;
            this.message = message;
            this.confirmText = confirmText;
        }

        @Override
        public void apply(RearrangeAddressView mvpView) {
            mvpView.showDeleteConfirmation(title, message, confirmText);
        }
    }

    public void showDeleteConfirmation(String title, String message, String confirmText) {
        // beforeApply must run even when no view is attached, or the command would be lost for
        // later replay.
        ShowDeleteConfirmationCommand command = new ShowDeleteConfirmationCommand(title, message, confirmText);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (RearrangeAddressView view : views) {
            view.showDeleteConfirmation(title, message, confirmText);
        }

        // afterApply runs only after every view has been updated, and it is skipped on the early
        // return.
        viewCommands.afterApply(command);
    }

    public class SetButtonTextCommand extends ViewCommand<RearrangeAddressView> {
        public final String buttonText;

        SetButtonTextCommand(String buttonText) {
            // AddToEndSingleStrategy keeps only the latest button text and replaces any earlier
            // one.
            super("setButtonText", AddToEndSingleStrategy.class);
            this.buttonText = buttonText;
        }

        @Override
        public void apply(RearrangeAddressView mvpView) {
            mvpView.setButtonText(buttonText);
        }
    }

    public void setButtonText(String buttonText) {
        SetButtonTextCommand command = new SetButtonTextCommand(buttonText);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (RearrangeAddressView view : views) {
            view.setButtonText(buttonText);
        }

        viewCommands.afterApply(command);
    }

    public class SetItemsCommand extends ViewCommand<RearrangeAddressView> {
        public final List items;

        SetItemsCommand(List items) {
            // Only the most recent list is replayed, and the stored list reference is shared with
            // the views.
            super("setItems", AddToEndSingleStrategy.class);
            this.items = items;
        }

        @Override
        public void apply(RearrangeAddressView mvpView) {
            mvpView.setItems(items);
        }
    }

    public void setItems(List order) {
        SetItemsCommand command = new SetItemsCommand(order);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (RearrangeAddressView view : views) {
            view.setItems(order);
        }

        viewCommands.afterApply(command);
    }

    public class UpdateListCommand extends ViewCommand<RearrangeAddressView> {
        UpdateListCommand() {
            // One-shot refresh that is not replayed to views attached later.
            super("updateList", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RearrangeAddressView mvpView) {
            mvpView.updateList();
        }
    }

    public void updateList() {
        UpdateListCommand command = new UpdateListCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (RearrangeAddressView view : views) {
            view.updateList();
        }

        viewCommands.afterApply(command);
    }

    public class SetTitleCommand extends ViewCommand<RearrangeAddressView> {
        public final String title;

        SetTitleCommand(String title) {
            // Only the most recent title is kept for replay.
            super("setTitle", AddToEndSingleStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(RearrangeAddressView mvpView) {
            mvpView.setTitle(title);
        }
    }

    public void setTitle(String title) {
        SetTitleCommand command = new SetTitleCommand(title);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (RearrangeAddressView view : views) {
            view.setTitle(title);
        }

        viewCommands.afterApply(command);
    }
}
