/*
 * Moxy view-state for the buyout summary block. Each view method wraps its argument in a dedicated
 * command and queues it with beforeApply. If no view is attached it returns there; otherwise it
 * forwards the argument to every attached view and then calls afterApply. All nine commands use
 * AddToEndSingleStrategy, and each has its own class and tag, so the queue holds at most the
 * latest call of each method. A view that attaches later is brought up to date by replaying that
 * queue.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.buyout_summary;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

// Records each view call as a command so it can be replayed to views attached later.
public class BuyoutSummaryViewState extends MvpViewState<BuyoutSummaryView> implements BuyoutSummaryView {
    @Override
    public void showBuyoutAmount(CharSequence amount) {
        DisplayBuyoutAmountCommand command = new DisplayBuyoutAmountCommand(amount);
        // beforeApply runs before the view check, so the command is queued even when nothing is
        // attached; the strategy first drops any earlier DisplayBuyoutAmountCommand, leaving only
        // the newest amount.
        viewCommands.beforeApply(command);
        // With no attached view the call ends here, and the queued command is what a view receives
        // once it attaches.
        if (hasNotView()) {
            return;
        }

        // Attached views get the argument directly rather than through command.apply; both paths
        // call the same view method.
        for (BuyoutSummaryView view : views) {
            view.showBuyoutAmount(amount);
        }
        // Reached only after every attached view was updated, so an exception thrown by a view
        // skips afterApply.
        viewCommands.afterApply(command);
    }

    /**
     * Same record-then-forward pattern as showBuyoutAmount; only the command type and the view
     * method differ, and every remaining method follows it too.
     */
    @Override
    public void setBackpaymentLabel(String label) {
        SetBackpaymentLabelCommand command = new SetBackpaymentLabelCommand(label);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (BuyoutSummaryView view : views) {
            view.setBackpaymentLabel(label);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showBackPaymentInfoError(CharSequence text) {
        // The error command is a separate class from DisplayBackPaymentInfoCommand, and the
        // strategy de-duplicates by command class, so it keeps the latest of each. Showing info
        // after an error therefore leaves the error command queued for replay.
        DisplayBackPaymentInfoErrorCommand command = new DisplayBackPaymentInfoErrorCommand(text);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (BuyoutSummaryView view : views) {
            view.showBackPaymentInfoError(text);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showBackPaymentAmount(CharSequence text) {
        DisplayBackPaymentAmountCommand command = new DisplayBackPaymentAmountCommand(text);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (BuyoutSummaryView view : views) {
            view.showBackPaymentAmount(text);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setDetailsHint(String hint) {
        SetDetailsHintCommand command = new SetDetailsHintCommand(hint);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (BuyoutSummaryView view : views) {
            view.setDetailsHint(hint);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showTakingAmount(CharSequence amount) {
        // The taking amount has its own command class, so updating it never evicts a queued buyout
        // or back-payment amount.
        DisplayTakingAmountCommand command = new DisplayTakingAmountCommand(amount);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (BuyoutSummaryView view : views) {
            view.showTakingAmount(amount);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setTakingLabel(String label) {
        SetTakingLabelCommand command = new SetTakingLabelCommand(label);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (BuyoutSummaryView view : views) {
            view.setTakingLabel(label);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showBackPaymentInfo(CharSequence text) {
        DisplayBackPaymentInfoCommand command = new DisplayBackPaymentInfoCommand(text);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (BuyoutSummaryView view : views) {
            view.showBackPaymentInfo(text);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setBuyoutLabel(String label) {
        SetBuyoutLabelCommand command = new SetBuyoutLabelCommand(label);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (BuyoutSummaryView view : views) {
            view.setBuyoutLabel(label);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Holds the argument captured at call time; apply passes it unchanged to a view that attaches
     * later.
     */
    public class DisplayBuyoutAmountCommand extends ViewCommand<BuyoutSummaryView> {
        public final CharSequence text;

        DisplayBuyoutAmountCommand(CharSequence text) {
            // The tag names the command. AddToEndSingleStrategy removes a queued command of the
            // same class before appending this one, so replay sends at most one buyout amount.
            super("displayBuyoutAmount", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(BuyoutSummaryView view) {
            view.showBuyoutAmount(text);
        }
    }

    public class SetBackpaymentLabelCommand extends ViewCommand<BuyoutSummaryView> {
        public final String label;

        SetBackpaymentLabelCommand(String label) {
            super("setBackpaymentLabel", AddToEndSingleStrategy.class);
            this.label = label;
        }

        @Override
        public void apply(BuyoutSummaryView view) {
            view.setBackpaymentLabel(label);
        }
    }

    public class DisplayBackPaymentInfoErrorCommand extends ViewCommand<BuyoutSummaryView> {
        public final CharSequence text;

        DisplayBackPaymentInfoErrorCommand(CharSequence text) {
            super("displayBackPaymentInfoError", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(BuyoutSummaryView view) {
            view.showBackPaymentInfoError(text);
        }
    }

    public class DisplayBackPaymentAmountCommand extends ViewCommand<BuyoutSummaryView> {
        public final CharSequence text;

        DisplayBackPaymentAmountCommand(CharSequence text) {
            super("displayBackPaymentAmount", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(BuyoutSummaryView view) {
            view.showBackPaymentAmount(text);
        }
    }

    public class SetDetailsHintCommand extends ViewCommand<BuyoutSummaryView> {
        public final String hint;

        SetDetailsHintCommand(String hint) {
            super("setDetailsHint", AddToEndSingleStrategy.class);
            this.hint = hint;
        }

        @Override
        public void apply(BuyoutSummaryView view) {
            view.setDetailsHint(hint);
        }
    }

    public class DisplayTakingAmountCommand extends ViewCommand<BuyoutSummaryView> {
        public final CharSequence text;

        DisplayTakingAmountCommand(CharSequence text) {
            super("displayTakingAmount", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(BuyoutSummaryView view) {
            view.showTakingAmount(text);
        }
    }

    public class SetTakingLabelCommand extends ViewCommand<BuyoutSummaryView> {
        public final String label;

        SetTakingLabelCommand(String label) {
            super("setTakingLabel", AddToEndSingleStrategy.class);
            this.label = label;
        }

        @Override
        public void apply(BuyoutSummaryView view) {
            view.setTakingLabel(label);
        }
    }

    /**
     * Counterpart of the error command: calling showBackPaymentInfo replaces only an earlier info
     * command, never an error command.
     */
    public class DisplayBackPaymentInfoCommand extends ViewCommand<BuyoutSummaryView> {
        public final CharSequence text;

        DisplayBackPaymentInfoCommand(CharSequence text) {
            super("displayBackPaymentInfo", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(BuyoutSummaryView view) {
            view.showBackPaymentInfo(text);
        }
    }

    /**
     * Like the other label commands, a reattached view receives only the most recent buyout label
     * passed to setBuyoutLabel.
     */
    public class SetBuyoutLabelCommand extends ViewCommand<BuyoutSummaryView> {
        public final String label;

        SetBuyoutLabelCommand(String label) {
            super("setBuyoutLabel", AddToEndSingleStrategy.class);
            this.label = label;
        }

        @Override
        public void apply(BuyoutSummaryView view) {
            view.setBuyoutLabel(label);
        }
    }
}
