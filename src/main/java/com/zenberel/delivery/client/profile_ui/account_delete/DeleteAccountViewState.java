/*
 * Moxy view state for the delete-account screen. Each success or error message is recorded as a
 * OneExecutionStateStrategy command before it is forwarded to the attached views, so a message is
 * shown once rather than replayed on every reattachment.
 */
package com.zenberel.delivery.client.profile_ui.account_delete;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class DeleteAccountViewState extends MvpViewState<DeleteAccountView> implements DeleteAccountView {

    public class ShowSuccessMessageCommand extends ViewCommand<DeleteAccountView> {
	    public final String message;

        ShowSuccessMessageCommand(String message) {
            super("showSuccessMessage", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(DeleteAccountView view) {
            view.showSuccessMessage(message);
        }
    }

    @Override
    public void showSuccessMessage(String message) {
        ShowSuccessMessageCommand cmd = new ShowSuccessMessageCommand(message);
        // Under OneExecutionStateStrategy this queues the message; if no view is attached, the
        // message waits there and is delivered when one attaches.
        viewCommands.beforeApply(cmd);

        if(hasNotView()) {
            return;
        }

        for(DeleteAccountView view : views) {
            view.showSuccessMessage(message);
        }

        // Removes the command after delivery, which keeps a shown message from being replayed.
        viewCommands.afterApply(cmd);
    }

    public class ShowErrorCommand extends ViewCommand<DeleteAccountView> {
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(DeleteAccountView view) {
            view.showError(message);
        }
    }

    @Override
    public void showError(String message) {
        ShowErrorCommand cmd = new ShowErrorCommand(message);
        viewCommands.beforeApply(cmd);

        // Same ordering as showSuccessMessage: an error raised while no view is attached stays
        // queued until a view attaches.
        if (hasNotView()) {
            return;
        }

        for (DeleteAccountView view : views) {
            view.showError(message);
        }

        viewCommands.afterApply(cmd);
    }

}
