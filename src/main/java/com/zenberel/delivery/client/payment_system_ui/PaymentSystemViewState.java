/*
 * Moxy view state for the payment-system screen. Each of the four view calls becomes a command
 * object that the command queue records, and the call is then forwarded to every attached view.
 * All four commands use AddToEndSingleStrategy, so the queue keeps only the newest command of each
 * kind. A view that attaches later receives just those latest values, such as the last title and
 * the last loading flag.
 */
package com.zenberel.delivery.client.payment_system_ui;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class PaymentSystemViewState extends MvpViewState<PaymentSystemView> implements PaymentSystemView {

    public class StartPaymentFlowCommand extends ViewCommand<PaymentSystemView> {
        public final String paymentSystemName;

        StartPaymentFlowCommand(String paymentSystemName) {
            super("startPaymentFlow", AddToEndSingleStrategy.class);
            this.paymentSystemName = paymentSystemName;
        }

        @Override
        public void apply(PaymentSystemView view) {
            view.startPaymentFlow(paymentSystemName);
        }
    }

    @Override
    public void startPaymentFlow(String paymentSystemName) {
        StartPaymentFlowCommand cmd = new StartPaymentFlowCommand(paymentSystemName);
        // Recording comes first, so a startPaymentFlow issued with no view attached is not lost;
        // an earlier start command is replaced, so a re-attached view starts only the latest flow.
        viewCommands.beforeApply(cmd);

        if(hasNotView()) {
            return;
        }

        for(PaymentSystemView view : views) {
            view.startPaymentFlow(paymentSystemName);
        }

        viewCommands.afterApply(cmd);
    }

    /**
     * ExitCommand also uses AddToEndSingleStrategy, so a pending exit stays in the queue and is
     * replayed to a view that attaches later.
     */
    public class ExitCommand extends ViewCommand<PaymentSystemView> {

        ExitCommand() {
            super("exit", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PaymentSystemView view) {
            view.exit();
        }
    }

    @Override
    public void exit() {
        ExitCommand cmd = new ExitCommand();
        viewCommands.beforeApply(cmd);

        if(hasNotView()) {
            return;
        }

        for(PaymentSystemView view : views) {
            view.exit();
        }

        // afterApply is reached only when views exist; under this strategy the queued command
        // remains either way.
        viewCommands.afterApply(cmd);
    }

    public class SetTitleCommand extends ViewCommand<PaymentSystemView> {
	    public final String title;

        SetTitleCommand(String title) {
            super("setTitle", AddToEndSingleStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(PaymentSystemView view) {
            view.setTitle(title);
        }
    }

    @Override
    public void setTitle(String title) {
        SetTitleCommand cmd = new SetTitleCommand(title);
        viewCommands.beforeApply(cmd);

        if(hasNotView()) {
            return;
        }

        for(PaymentSystemView view : views) {
            view.setTitle(title);
        }

        viewCommands.afterApply(cmd);
    }

    public class SetFullscreenLoadingVisibleCommand extends ViewCommand<PaymentSystemView> {
        public final boolean visible;

        SetFullscreenLoadingVisibleCommand(boolean visible) {
            super("setFullscreenLoadingVisible", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(PaymentSystemView view) {
            view.setFullscreenLoadingVisible(visible);
        }
    }

    @Override
    public void setFullscreenLoadingVisible(boolean visible) {
        // Calling this with true and then with false leaves only the false command queued, so a
        // view attaching afterward does not show the loader.
        SetFullscreenLoadingVisibleCommand cmd = new SetFullscreenLoadingVisibleCommand(visible);
        viewCommands.beforeApply(cmd);

        if(hasNotView()) {
            return;
        }

        for(PaymentSystemView view : views) {
            view.setFullscreenLoadingVisible(visible);
        }

        viewCommands.afterApply(cmd);
    }

}
