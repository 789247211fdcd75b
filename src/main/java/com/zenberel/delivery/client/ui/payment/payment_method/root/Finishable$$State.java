/*
 * Sits between a presenter and its Finishable views, recording each call as a command before
 * forwarding it to attached views. Success and error messages use OneExecutionStateStrategy:
 * afterApply removes them once they are delivered. A message sent while no view is attached is
 * delivered to the next view and then removed, so it is never shown twice after a reattach.
 * Progress show and hide use AddToEndSingleStrategy with distinct tags, so both stay queued and
 * replay in the order of their last calls.
 */
package com.zenberel.delivery.client.ui.payment.payment_method.root;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Keeps the Finishable calls for views attached later (what Moxy's processor would generate).
 */
public class Finishable$$State extends MvpViewState<Finishable> implements Finishable {
    /**
     * Each call appends a new entry, so two successes sent while detached are both shown on
     * attach, in order, and then removed.
     */
    public class ShowSuccessCommand extends ViewCommand<Finishable> {
        public final String text;

        ShowSuccessCommand(String text) {
            super("showSuccess", OneExecutionStateStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(Finishable mvpView) {
            mvpView.showSuccess(text);
        }
    }

    @Override
    public void showSuccess(String text) {
        ShowSuccessCommand command = new ShowSuccessCommand(text);
        viewCommands.beforeApply(command);

        // If no view is attached, the message stays queued. afterApply is skipped, so removal
        // waits until the message is actually delivered.
        if (hasNotView()) return;

        for (Finishable view : views) {
            view.showSuccess(text);
        }

        // For this one-time strategy, afterApply removes the command just delivered, so a later
        // reattach does not show it again.
        viewCommands.afterApply(command);
    }

    /**
     * Same one-time delivery as success; errors and successes keep their relative order while
     * queued.
     */
    public class ShowErrorCommand extends ViewCommand<Finishable> {
        public final String text;

        ShowErrorCommand(String text) {
            super("showError", OneExecutionStateStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(Finishable mvpView) {
            mvpView.showError(text);
        }
    }

    @Override
    public void showError(String text) {
        ShowErrorCommand command = new ShowErrorCommand(text);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (Finishable view : views) {
            view.showError(text);
        }

        viewCommands.afterApply(command);
    }

    /**
     * With a show queued, a hide queues after it as [show, hide], so a reattached view ends with
     * no progress overlay.
     */
    public class HideProgressCommand extends ViewCommand<Finishable> {

        HideProgressCommand() {
            super("hideProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(Finishable mvpView) {
            mvpView.hideProgress();
        }
    }

    @Override
    public void hideProgress() {
        HideProgressCommand command = new HideProgressCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (Finishable view : views) {
            view.hideProgress();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Only the newest caption survives. A second showProgress replaces the first and moves behind
     * any queued hide.
     */
    public class ShowProgressCommand extends ViewCommand<Finishable> {
        public final String caption;

        ShowProgressCommand(String caption) {
            super("showProgress", AddToEndSingleStrategy.class);
            this.caption = caption;
        }

        @Override
        public void apply(Finishable mvpView) {
            mvpView.showProgress(caption);
        }
    }

    @Override
    public void showProgress(String caption) {
        ShowProgressCommand command = new ShowProgressCommand(caption);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (Finishable view : views) {
            view.showProgress(caption);
        }

        viewCommands.afterApply(command);
    }

}
