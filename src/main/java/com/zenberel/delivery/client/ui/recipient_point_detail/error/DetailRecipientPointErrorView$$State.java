/*
 * Queues both DetailRecipientPointErrorView calls as AddToEndSingleStrategy commands, so an error
 * screen that attaches late or is recreated gets the latest message and button title. Each method
 * queues its command before checking for views, forwards the call to every attached view, then
 * lets afterApply finish.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.error;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

/**
 * Keeps the DetailRecipientPointErrorView calls for views attached later (what Moxy's processor would generate).
 */
public class DetailRecipientPointErrorView$$State extends MvpViewState<DetailRecipientPointErrorView> implements DetailRecipientPointErrorView {
    public class ShowMessageCommand extends ViewCommand<DetailRecipientPointErrorView> {
        public final String message;

        /**
         * Message and button title are separate command classes, so setting one never removes the
         * other from the queue.
         */
        ShowMessageCommand(String message) {
            super("showMessage", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(DetailRecipientPointErrorView mvpView) {
            mvpView.showMessage(message);
        }
    }

    @Override
    public void showMessage(String message) {
        ShowMessageCommand command = new ShowMessageCommand(message);
        viewCommands.beforeApply(command);

        // With no view attached, the method ends here and the queued command is applied on the
        // next attach.
        if (hasNotView()) return;

        for (DetailRecipientPointErrorView view : views) {
            view.showMessage(message);
        }

        viewCommands.afterApply(command);
    }

    public class ShowButtonTitleCommand extends ViewCommand<DetailRecipientPointErrorView> {
        public final String text;

        ShowButtonTitleCommand(String text) {
            super("showButtonTitle", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(DetailRecipientPointErrorView mvpView) {
            mvpView.showButtonTitle(text);
        }
    }

    @Override
    public void showButtonTitle(String text) {
        // showButtonTitle("X") then showButtonTitle("Y") leaves a single command holding "Y".
        ShowButtonTitleCommand command = new ShowButtonTitleCommand(text);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (DetailRecipientPointErrorView view : views) {
            view.showButtonTitle(text);
        }

        viewCommands.afterApply(command);
    }

}
