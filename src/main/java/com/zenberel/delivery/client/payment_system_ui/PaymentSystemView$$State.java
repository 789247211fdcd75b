/*
 * Queues each PaymentSystemView call as a command and forwards it to every attached view.
 * beforeApply lets the strategy update the queue, and an absent view stops the method before both
 * the view call and afterApply. loadUrl, setTitle and showLoading use AddToEndSingleStrategy, so a
 * reattached view gets the latest URL, title and loading flag again, while finishFlow runs only
 * once.
 */
package com.zenberel.delivery.client.payment_system_ui;

import android.os.Parcelable;
import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Keeps the PaymentSystemView calls for views attached later (what Moxy's processor would generate).
 */
public class PaymentSystemView$$State extends MvpViewState<PaymentSystemView> implements PaymentSystemView {
    public class LoadUrlCommand extends ViewCommand<PaymentSystemView> {
        public final String url;

        LoadUrlCommand(String url) {
            // A recreated view reloads only the last URL, since a new LoadUrlCommand replaces the
            // queued one.
            super("loadUrl", AddToEndSingleStrategy.class);
            this.url = url;
        }

        @Override
        public void apply(PaymentSystemView mvpView) {
            mvpView.loadUrl(url);
        }
    }

    @Override
    public void loadUrl(String url) {
        LoadUrlCommand command = new LoadUrlCommand(url);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PaymentSystemView view : views) {
            view.loadUrl(url);
        }

        viewCommands.afterApply(command);
    }

    public class FinishFlowCommand extends ViewCommand<PaymentSystemView> {

        FinishFlowCommand() {
            // OneExecutionStateStrategy drops the command after it runs, so the flow finishes once
            // and a later view does not finish again.
            super("finishFlow", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PaymentSystemView mvpView) {
            mvpView.finishFlow();
        }
    }

    @Override
    public void finishFlow() {
        FinishFlowCommand command = new FinishFlowCommand();
        viewCommands.beforeApply(command);

        // If no view is attached, the command stays queued because afterApply is skipped, and the
        // next attached view finishes the flow on attach.
        if (hasNotView()) return;

        for (PaymentSystemView view : views) {
            view.finishFlow();
        }

        viewCommands.afterApply(command);
    }

    public class SetTitleCommand extends ViewCommand<PaymentSystemView> {
        public final String text;

        SetTitleCommand(String text) {
            super("setTitle", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(PaymentSystemView mvpView) {
            mvpView.setTitle(text);
        }
    }

    @Override
    public void setTitle(String text) {
        SetTitleCommand command = new SetTitleCommand(text);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PaymentSystemView view : views) {
            view.setTitle(text);
        }

        viewCommands.afterApply(command);
    }

    public class ShowLoadingCommand extends ViewCommand<PaymentSystemView> {
        /**
         * One class carries the flag, so only the latest value is replayed: after true, then
         * false, a reattached view hides the indicator.
         */
        public final boolean visible;

        ShowLoadingCommand(boolean visible) {
            super("showLoading", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(PaymentSystemView mvpView) {
            mvpView.showLoading(visible);
        }
    }

    @Override
    public void showLoading(boolean visible) {
        ShowLoadingCommand command = new ShowLoadingCommand(visible);
        // Queued before the view check, so a view attached later still learns the current loading
        // state.
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PaymentSystemView view : views) {
            view.showLoading(visible);
        }

        viewCommands.afterApply(command);
    }

}
