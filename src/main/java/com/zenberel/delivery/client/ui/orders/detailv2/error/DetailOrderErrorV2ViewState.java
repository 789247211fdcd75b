/*
 * Moxy view state for DetailOrderErrorV2View that turns setErrorMessage and setRetryButtonText
 * into recorded commands. Each call stores its command in viewCommands first and applies it to
 * attached views only if there are any. The latest message and label can therefore be replayed to
 * a view that attaches afterwards.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.error;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailOrderErrorV2ViewState extends MvpViewState<DetailOrderErrorV2View> implements DetailOrderErrorV2View {
    /**
     * Class for 'setErrorMessage' command
     */
    public class SetErrorMessageCommand extends ViewCommand<DetailOrderErrorV2View> {
        public final String message;
        SetErrorMessageCommand(String message) {
            // AddToEndSingleStrategy keeps only the newest SetErrorMessageCommand, so repeated
            // calls do not pile up in the queue.
            super("setErrorMessage", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override public void apply(DetailOrderErrorV2View mvpView) {
            mvpView.setErrorMessage(message);
        }
    }
    @Override
    public void setErrorMessage(String message) {
        SetErrorMessageCommand command = new SetErrorMessageCommand(message);
        viewCommands.beforeApply(command);

        // Without views the call ends here: the command stays recorded, but afterApply is not run.
        if (hasNotView()) return;
        for (DetailOrderErrorV2View view : views) {
            view.setErrorMessage(message);
        }
        viewCommands.afterApply(command);

    }

    /**
     * Class for 'setRetryButtonText' command
     */
    public class SetRetryButtonTextCommand extends ViewCommand<DetailOrderErrorV2View> {
        public final String text;
        SetRetryButtonTextCommand(String text) {
            // Uses the same single-latest strategy; because the two commands are different
            // classes, the message and the label are each kept separately.
            super("setRetryButtonText", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override public void apply(DetailOrderErrorV2View mvpView) {
            mvpView.setRetryButtonText(text);
        }
    }
    @Override
    public void setRetryButtonText(String text) {
        SetRetryButtonTextCommand command = new SetRetryButtonTextCommand(text);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (DetailOrderErrorV2View view : views) {
            view.setRetryButtonText(text);
        }
        viewCommands.afterApply(command);

    }

}
