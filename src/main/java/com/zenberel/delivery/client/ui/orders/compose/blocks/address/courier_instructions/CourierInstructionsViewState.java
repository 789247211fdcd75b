/*
 * Records each call made on the courier-instructions view as a Moxy command and forwards it to
 * every view attached at that moment. A view that attaches later is brought up to date by
 * replaying the queued commands. Each public view method follows the same steps: it builds its
 * matching inner command from the arguments, hands it to viewCommands.beforeApply so the strategy
 * can update the queue, and returns if no view is attached. Otherwise it calls the same method on
 * each attached view and then calls afterApply. All commands use AddToEndSingleStrategy, which
 * keeps the latest command of each class for replay, except showCardNumberChangeMessage,
 * showErrorMessage and collapse, which use OneExecutionStateStrategy and are delivered once. The
 * inherited views set and viewCommands queue are the only state the methods share.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Implements the view interface itself, so callers can hold this object whether or not a real view
 * is attached. The inherited views set holds the attached views. The inherited viewCommands queue
 * is what Moxy replays, through each command's apply, when a view attaches or reattaches.
 */
public class CourierInstructionsViewState extends MvpViewState<CourierInstructionsView> implements CourierInstructionsView {

    /**
     * AddToEndSingleStrategy matches queued commands by class, so a new SetTitleCommand replaces
     * any earlier one. For example, setTitle("A") then setTitle("B") leaves a single
     * SetTitleCommand holding "B", and a restored view only ever sees "B".
     */
    public class SetTitleCommand extends ViewCommand<CourierInstructionsView> {
        /**
         * Captured when setTitle is called and never changed, so a replay passes exactly that
         * value; a null argument is stored and forwarded as is, since nothing here checks it.
         */
        public final String title;

        /**
         * Package-private, so only code in this package builds the command. The first super
         * argument is the tag handed to the ViewCommand base, and the second selects the queue
         * strategy that beforeApply and afterApply consult.
         */
        SetTitleCommand(String title) {
            super("setTitle", AddToEndSingleStrategy.class);
            this.title = title;
        }

        /**
         * Carries the forwarding call used by apply. The live path in setTitle below calls the
         * views directly instead of going through this method.
         */
        public void invoke(CourierInstructionsView view) {
            view.setTitle(title);
        }

        /**
         * Moxy calls apply when it restores state on a newly attached view; delegating to invoke
         * keeps the replayed call identical to the live one.
         */
        @Override
        public void apply(CourierInstructionsView view) {
            invoke(view);
        }
    }

    /**
     * Only the most recent button text survives in the queue, because a new command of this class
     * displaces the old one before it is appended.
     */
    public class SetButtonTextCommand extends ViewCommand<CourierInstructionsView> {
        /**
         * Value replayed to a restored view; it is the argument of the last setButtonText call,
         * including null if that was passed.
         */
        public final String buttonText;

        SetButtonTextCommand(String buttonText) {
            super("setButtonText", AddToEndSingleStrategy.class);
            this.buttonText = buttonText;
        }

        public void invoke(CourierInstructionsView view) {
            view.setButtonText(buttonText);
        }

        @Override
        public void apply(CourierInstructionsView view) {
            invoke(view);
        }
    }

    /**
     * Replacement is by class, so this command coexists in the queue with the taking and cod text
     * commands; each keeps its own latest value.
     */
    public class SetBuyoutTextCommand extends ViewCommand<CourierInstructionsView> {
        public final String text;

        SetBuyoutTextCommand(String text) {
            super("setBuyoutText", AddToEndSingleStrategy.class);
            this.text = text;
        }

        /**
         * Forwards the stored text unchanged to the given view.
         */
        public void invoke(CourierInstructionsView view) {
            view.setBuyoutText(text);
        }

        @Override
        public void apply(CourierInstructionsView view) {
            invoke(view);
        }
    }

    /**
     * Same single-latest rule as the other text commands, applied to the taking label.
     */
    public class SetTakingTextCommand extends ViewCommand<CourierInstructionsView> {
        public final String text;

        SetTakingTextCommand(String text) {
            super("setTakingText", AddToEndSingleStrategy.class);
            this.text = text;
        }

        public void invoke(CourierInstructionsView view) {
            view.setTakingText(text);
        }

        @Override
        public void apply(CourierInstructionsView view) {
            invoke(view);
        }
    }

    /**
     * Stores the cod label text so a restored view receives the latest value without the caller
     * repeating it.
     */
    public class SetCodTextCommand extends ViewCommand<CourierInstructionsView> {
        public final String text;

        SetCodTextCommand(String text) {
            super("setCodText", AddToEndSingleStrategy.class);
            this.text = text;
        }

        public void invoke(CourierInstructionsView view) {
            view.setCodText(text);
        }

        @Override
        public void apply(CourierInstructionsView view) {
            invoke(view);
        }
    }

    /**
     * Carries no arguments, so all that matters for replay is its position in the queue. Select
     * and unselect are separate classes, so both can be queued at once. For example, selectBuyout,
     * unselectBuyout, selectBuyout leaves the queue as [unselectBuyout, selectBuyout], and a
     * restored view ends with buyout selected.
     */
    public class SelectBuyoutCommand extends ViewCommand<CourierInstructionsView> {
        SelectBuyoutCommand() {
            super("selectBuyout", AddToEndSingleStrategy.class);
        }

        /**
         * Calls selectBuyout on the given view.
         */
        public void invoke(CourierInstructionsView view) {
            view.selectBuyout();
        }

        @Override
        public void apply(CourierInstructionsView view) {
            invoke(view);
        }
    }

    /**
     * Paired with UnselectTakingCommand; whichever of the two was issued last sits later in the
     * queue and so wins on replay.
     */
    public class SelectTakingCommand extends ViewCommand<CourierInstructionsView> {
        SelectTakingCommand() {
            super("selectTaking", AddToEndSingleStrategy.class);
        }

        public void invoke(CourierInstructionsView view) {
            view.selectTaking();
        }

        @Override
        public void apply(CourierInstructionsView view) {
            invoke(view);
        }
    }

    /**
     * Paired with UnselectCodCommand in the same way; the replay order follows the order of the
     * most recent calls.
     */
    public class SelectCodCommand extends ViewCommand<CourierInstructionsView> {
        SelectCodCommand() {
            super("selectCod", AddToEndSingleStrategy.class);
        }

        public void invoke(CourierInstructionsView view) {
            view.selectCod();
        }

        @Override
        public void apply(CourierInstructionsView view) {
            invoke(view);
        }
    }

    /**
     * Issuing this removes only an earlier UnselectTakingCommand from the queue, not a
     * SelectTakingCommand; the later position is what decides the final state.
     */
    public class UnselectTakingCommand extends ViewCommand<CourierInstructionsView> {
        UnselectTakingCommand() {
            super("unselectTaking", AddToEndSingleStrategy.class);
        }

        public void invoke(CourierInstructionsView view) {
            view.unselectTaking();
        }

        @Override
        public void apply(CourierInstructionsView view) {
            invoke(view);
        }
    }

    /**
     * Counterpart of SelectBuyoutCommand. After selectBuyout then unselectBuyout, both stay queued
     * with unselect last, so a restored view ends unselected.
     */
    public class UnselectBuyoutCommand extends ViewCommand<CourierInstructionsView> {
        UnselectBuyoutCommand() {
            super("unselectBuyout", AddToEndSingleStrategy.class);
        }

        public void invoke(CourierInstructionsView view) {
            view.unselectBuyout();
        }

        @Override
        public void apply(CourierInstructionsView view) {
            invoke(view);
        }
    }

    /**
     * Counterpart of SelectCodCommand under the same queue-order rule.
     */
    public class UnselectCodCommand extends ViewCommand<CourierInstructionsView> {
        UnselectCodCommand() {
            super("unselectCod", AddToEndSingleStrategy.class);
        }

        public void invoke(CourierInstructionsView view) {
            view.unselectCod();
        }

        @Override
        public void apply(CourierInstructionsView view) {
            invoke(view);
        }
    }

    /**
     * Show and hide are distinct classes. For example, hideTaking, showTaking, hideTaking leaves
     * [showTaking, hideTaking], so a restored view ends with taking hidden.
     */
    public class ShowTakingCommand extends ViewCommand<CourierInstructionsView> {
        ShowTakingCommand() {
            super("showTaking", AddToEndSingleStrategy.class);
        }

        public void invoke(CourierInstructionsView view) {
            view.showTaking();
        }

        @Override
        public void apply(CourierInstructionsView view) {
            invoke(view);
        }
    }

    /**
     * Replayed after or before ShowTakingCommand depending on which of the two was called last.
     */
    public class HideTakingCommand extends ViewCommand<CourierInstructionsView> {
        HideTakingCommand() {
            super("hideTaking", AddToEndSingleStrategy.class);
        }

        public void invoke(CourierInstructionsView view) {
            view.hideTaking();
        }

        @Override
        public void apply(CourierInstructionsView view) {
            invoke(view);
        }
    }

    /**
     * Visibility of buyout is restored from the relative order of this command and
     * HideBuyoutCommand in the queue.
     */
    public class ShowBuyoutCommand extends ViewCommand<CourierInstructionsView> {
        ShowBuyoutCommand() {
            super("showBuyout", AddToEndSingleStrategy.class);
        }

        public void invoke(CourierInstructionsView view) {
            view.showBuyout();
        }

        @Override
        public void apply(CourierInstructionsView view) {
            invoke(view);
        }
    }

    /**
     * Applies the hide call during replay; it is the later of the pair only if hideBuyout was the
     * more recent call.
     */
    public class HideBuyoutCommand extends ViewCommand<CourierInstructionsView> {
        HideBuyoutCommand() {
            super("hideBuyout", AddToEndSingleStrategy.class);
        }

        public void invoke(CourierInstructionsView view) {
            view.hideBuyout();
        }

        @Override
        public void apply(CourierInstructionsView view) {
            invoke(view);
        }
    }

    /**
     * Visibility toggle for cod, ordered against HideCodCommand by the time of the most recent
     * call to each.
     */
    public class ShowCodCommand extends ViewCommand<CourierInstructionsView> {
        ShowCodCommand() {
            super("showCod", AddToEndSingleStrategy.class);
        }

        public void invoke(CourierInstructionsView view) {
            view.showCod();
        }

        @Override
        public void apply(CourierInstructionsView view) {
            invoke(view);
        }
    }

    /**
     * Forwards hideCod during replay.
     */
    public class HideCodCommand extends ViewCommand<CourierInstructionsView> {
        HideCodCommand() {
            super("hideCod", AddToEndSingleStrategy.class);
        }

        public void invoke(CourierInstructionsView view) {
            view.hideCod();
        }

        @Override
        public void apply(CourierInstructionsView view) {
            invoke(view);
        }
    }

    /**
     * Only another DisableBuyoutCommand replaces it in the queue, so once issued, every later
     * restore repeats disableBuyout.
     */
    public class DisableBuyoutCommand extends ViewCommand<CourierInstructionsView> {
        DisableBuyoutCommand() {
            super("disableBuyout", AddToEndSingleStrategy.class);
        }

        public void invoke(CourierInstructionsView view) {
            view.disableBuyout();
        }

        @Override
        public void apply(CourierInstructionsView view) {
            invoke(view);
        }
    }

    /**
     * A separate class from DisableBuyoutCommand, so both can be queued and a restored view
     * receives them in the order they were last issued.
     */
    public class DisableBuyoutInsufficientBalanceCommand extends ViewCommand<CourierInstructionsView> {
        DisableBuyoutInsufficientBalanceCommand() {
            super("disableBuyoutInsufficientBalance", AddToEndSingleStrategy.class);
        }

        public void invoke(CourierInstructionsView view) {
            view.disableBuyoutInsufficientBalance();
        }

        @Override
        public void apply(CourierInstructionsView view) {
            invoke(view);
        }
    }

    /**
     * No arguments are stored. Its presence in the queue alone makes each restored view disable
     * the card number input.
     */
    public class DisableCardNumberInputCommand extends ViewCommand<CourierInstructionsView> {
        DisableCardNumberInputCommand() {
            super("disableCardNumberInput", AddToEndSingleStrategy.class);
        }

        public void invoke(CourierInstructionsView view) {
            view.disableCardNumberInput();
        }

        @Override
        public void apply(CourierInstructionsView view) {
            invoke(view);
        }
    }

    /**
     * Stays queued for replay once issued, since only a command of the same class displaces it.
     */
    public class DisableInstructionsInputCommand extends ViewCommand<CourierInstructionsView> {
        DisableInstructionsInputCommand() {
            super("disableInstructionsInput", AddToEndSingleStrategy.class);
        }

        public void invoke(CourierInstructionsView view) {
            view.disableInstructionsInput();
        }

        @Override
        public void apply(CourierInstructionsView view) {
            invoke(view);
        }
    }

    /**
     * Replayed in queue order relative to the select and show commands for taking.
     */
    public class DisableTakingCommand extends ViewCommand<CourierInstructionsView> {
        DisableTakingCommand() {
            super("disableTaking", AddToEndSingleStrategy.class);
        }

        public void invoke(CourierInstructionsView view) {
            view.disableTaking();
        }

        @Override
        public void apply(CourierInstructionsView view) {
            invoke(view);
        }
    }

    /**
     * Like the other disable commands, it is a queued marker with no captured data.
     */
    public class DisableMoneyAmountInputCommand extends ViewCommand<CourierInstructionsView> {
        DisableMoneyAmountInputCommand() {
            super("disableMoneyAmountInput", AddToEndSingleStrategy.class);
        }

        public void invoke(CourierInstructionsView view) {
            view.disableMoneyAmountInput();
        }

        @Override
        public void apply(CourierInstructionsView view) {
            invoke(view);
        }
    }

    /**
     * Holds the fee text. It persists alongside HideCodFeeCommand, and the later of the two in the
     * queue determines what a restored view shows.
     */
    public class ShowCodFeeCommand extends ViewCommand<CourierInstructionsView> {
        /**
         * The text shown by the most recent showCodFee call; a later showCodFee replaces this
         * whole command rather than editing the field.
         */
        public final String text;

        ShowCodFeeCommand(String text) {
            super("showCodFee", AddToEndSingleStrategy.class);
            this.text = text;
        }

        public void invoke(CourierInstructionsView view) {
            view.showCodFee(text);
        }

        @Override
        public void apply(CourierInstructionsView view) {
            invoke(view);
        }
    }

    /**
     * Counterpart of ShowCodFeeCommand; calling hideCodFee after showCodFee("x") puts this command
     * after the show in the queue, so replay ends hidden.
     */
    public class HideCodFeeCommand extends ViewCommand<CourierInstructionsView> {
        HideCodFeeCommand() {
            super("hideCodFee", AddToEndSingleStrategy.class);
        }

        public void invoke(CourierInstructionsView view) {
            view.hideCodFee();
        }

        @Override
        public void apply(CourierInstructionsView view) {
            invoke(view);
        }
    }

    /**
     * Keeps the latest amount hint so a recreated view gets it back.
     */
    public class SetAmountHintCommand extends ViewCommand<CourierInstructionsView> {
        public final String text;

        SetAmountHintCommand(String text) {
            super("setAmountHint", AddToEndSingleStrategy.class);
            this.text = text;
        }

        public void invoke(CourierInstructionsView view) {
            view.setAmountHint(text);
        }

        @Override
        public void apply(CourierInstructionsView view) {
            invoke(view);
        }
    }

    /**
     * Keeps the latest card number hint for replay.
     */
    public class SetCardNumberHintCommand extends ViewCommand<CourierInstructionsView> {
        public final String text;

        SetCardNumberHintCommand(String text) {
            super("setCardNumberHint", AddToEndSingleStrategy.class);
            this.text = text;
        }

        public void invoke(CourierInstructionsView view) {
            view.setCardNumberHint(text);
        }

        @Override
        public void apply(CourierInstructionsView view) {
            invoke(view);
        }
    }

    /**
     * Hint and placeholder for the instructions input are separate classes, so each keeps its own
     * latest value.
     */
    public class SetInstructionsHintCommand extends ViewCommand<CourierInstructionsView> {
        public final String text;

        SetInstructionsHintCommand(String text) {
            super("setInstructionsHint", AddToEndSingleStrategy.class);
            this.text = text;
        }

        public void invoke(CourierInstructionsView view) {
            view.setInstructionsHint(text);
        }

        @Override
        public void apply(CourierInstructionsView view) {
            invoke(view);
        }
    }

    /**
     * Stores the placeholder string passed to setInstructionsPlaceholder.
     */
    public class SetInstructionsPlaceholderCommand extends ViewCommand<CourierInstructionsView> {
        public final String text;

        SetInstructionsPlaceholderCommand(String text) {
            super("setInstructionsPlaceholder", AddToEndSingleStrategy.class);
            this.text = text;
        }

        public void invoke(CourierInstructionsView view) {
            view.setInstructionsPlaceholder(text);
        }

        @Override
        public void apply(CourierInstructionsView view) {
            invoke(view);
        }
    }

    /**
     * Ordered against ShowCardNumberInputCommand by recency; the later one decides visibility
     * after a restore.
     */
    public class HideCardNumberInputCommand extends ViewCommand<CourierInstructionsView> {
        HideCardNumberInputCommand() {
            super("hideCardNumberInput", AddToEndSingleStrategy.class);
        }

        public void invoke(CourierInstructionsView view) {
            view.hideCardNumberInput();
        }

        @Override
        public void apply(CourierInstructionsView view) {
            invoke(view);
        }
    }

    /**
     * Forwards showCardNumberInput during replay.
     */
    public class ShowCardNumberInputCommand extends ViewCommand<CourierInstructionsView> {
        ShowCardNumberInputCommand() {
            super("showCardNumberInput", AddToEndSingleStrategy.class);
        }

        public void invoke(CourierInstructionsView view) {
            view.showCardNumberInput();
        }

        @Override
        public void apply(CourierInstructionsView view) {
            invoke(view);
        }
    }

    /**
     * Same ordering rule as the card number pair, for the money amount input.
     */
    public class HideMoneyAmountInputCommand extends ViewCommand<CourierInstructionsView> {
        HideMoneyAmountInputCommand() {
            super("hideMoneyAmountInput", AddToEndSingleStrategy.class);
        }

        public void invoke(CourierInstructionsView view) {
            view.hideMoneyAmountInput();
        }

        @Override
        public void apply(CourierInstructionsView view) {
            invoke(view);
        }
    }

    /**
     * Forwards showMoneyAmountInput during replay.
     */
    public class ShowMoneyAmountInputCommand extends ViewCommand<CourierInstructionsView> {
        ShowMoneyAmountInputCommand() {
            super("showMoneyAmountInput", AddToEndSingleStrategy.class);
        }

        public void invoke(CourierInstructionsView view) {
            view.showMoneyAmountInput();
        }

        @Override
        public void apply(CourierInstructionsView view) {
            invoke(view);
        }
    }

    /**
     * Holds the comment text. SetCommentErrorCommand is a separate class, so setting the text does
     * not remove a queued error, and both replay.
     */
    public class SetCommentTextCommand extends ViewCommand<CourierInstructionsView> {
        public final String text;

        SetCommentTextCommand(String text) {
            super("setCommentText", AddToEndSingleStrategy.class);
            this.text = text;
        }

        public void invoke(CourierInstructionsView view) {
            view.setCommentText(text);
        }

        @Override
        public void apply(CourierInstructionsView view) {
            invoke(view);
        }
    }

    /**
     * Keeps the last error passed to setCommentError; a restored view receives it even if the text
     * was set again afterwards.
     */
    public class SetCommentErrorCommand extends ViewCommand<CourierInstructionsView> {
        public final String error;

        SetCommentErrorCommand(String error) {
            super("setCommentError", AddToEndSingleStrategy.class);
            this.error = error;
        }

        public void invoke(CourierInstructionsView view) {
            view.setCommentError(error);
        }

        @Override
        public void apply(CourierInstructionsView view) {
            invoke(view);
        }
    }

    /**
     * Latest amount text, replayed independently of the amount error.
     */
    public class SetAmountTextCommand extends ViewCommand<CourierInstructionsView> {
        public final String text;

        SetAmountTextCommand(String text) {
            super("setAmountText", AddToEndSingleStrategy.class);
            this.text = text;
        }

        public void invoke(CourierInstructionsView view) {
            view.setAmountText(text);
        }

        @Override
        public void apply(CourierInstructionsView view) {
            invoke(view);
        }
    }

    /**
     * Latest amount error, replaced only by another setAmountError call.
     */
    public class SetAmountErrorCommand extends ViewCommand<CourierInstructionsView> {
        public final String error;

        SetAmountErrorCommand(String error) {
            super("setAmountError", AddToEndSingleStrategy.class);
            this.error = error;
        }

        public void invoke(CourierInstructionsView view) {
            view.setAmountError(error);
        }

        @Override
        public void apply(CourierInstructionsView view) {
            invoke(view);
        }
    }

    /**
     * Latest card number text for replay.
     */
    public class SetCardNumberTextCommand extends ViewCommand<CourierInstructionsView> {
        public final String text;

        SetCardNumberTextCommand(String text) {
            super("setCardNumberText", AddToEndSingleStrategy.class);
            this.text = text;
        }

        public void invoke(CourierInstructionsView view) {
            view.setCardNumberText(text);
        }

        @Override
        public void apply(CourierInstructionsView view) {
            invoke(view);
        }
    }

    /**
     * Latest card number error for replay; it is kept separately from the text command.
     */
    public class SetCardNumberErrorCommand extends ViewCommand<CourierInstructionsView> {
        public final String error;

        SetCardNumberErrorCommand(String error) {
            super("setCardNumberError", AddToEndSingleStrategy.class);
            this.error = error;
        }

        public void invoke(CourierInstructionsView view) {
            view.setCardNumberError(error);
        }

        @Override
        public void apply(CourierInstructionsView view) {
            invoke(view);
        }
    }

    /**
     * Show and hide of the special warning are distinct classes. For example,
     * showSpecialWarning("w") then hideSpecialWarning leaves [show("w"), hide], so replay shows
     * and then hides.
     */
    public class ShowSpecialWarningCommand extends ViewCommand<CourierInstructionsView> {
        public final String text;

        ShowSpecialWarningCommand(String text) {
            super("showSpecialWarning", AddToEndSingleStrategy.class);
            this.text = text;
        }

        public void invoke(CourierInstructionsView view) {
            view.showSpecialWarning(text);
        }

        @Override
        public void apply(CourierInstructionsView view) {
            invoke(view);
        }
    }

    /**
     * Forwards hideSpecialWarning during replay.
     */
    public class HideSpecialWarningCommand extends ViewCommand<CourierInstructionsView> {
        HideSpecialWarningCommand() {
            super("hideSpecialWarning", AddToEndSingleStrategy.class);
        }

        public void invoke(CourierInstructionsView view) {
            view.hideSpecialWarning();
        }

        @Override
        public void apply(CourierInstructionsView view) {
            invoke(view);
        }
    }

    /**
     * Uses OneExecutionStateStrategy, so it is not kept for repeated replay. If no view is
     * attached it waits in the queue, is applied to the next view that attaches, and is then
     * removed.
     */
    public class ShowCardNumberChangeMessageCommand extends ViewCommand<CourierInstructionsView> {
        public final String title;
        public final String message;

        ShowCardNumberChangeMessageCommand(String title, String message) {
            // OneExecutionStateStrategy removes the command in afterApply, so each title and
            // message pair is delivered once rather than on every restore.
            super("showCardNumberChangeMessage", OneExecutionStateStrategy.class);
            this.title = title;
            this.message = message;
        }

        public void invoke(CourierInstructionsView view) {
            view.showCardNumberChangeMessage(title, message);
        }

        @Override
        public void apply(CourierInstructionsView view) {
            invoke(view);
        }
    }

    /**
     * Unlike ShowCardNumberChangeMessageCommand, this uses AddToEndSingleStrategy and remains
     * queued. Each later restore therefore replays hideCardNumberChangeMessage even though the
     * show is gone.
     */
    public class HideCardNumberChangeMessageCommand extends ViewCommand<CourierInstructionsView> {
        HideCardNumberChangeMessageCommand() {
            super("hideCardNumberChangeMessage", AddToEndSingleStrategy.class);
        }

        public void invoke(CourierInstructionsView view) {
            view.hideCardNumberChangeMessage();
        }

        @Override
        public void apply(CourierInstructionsView view) {
            invoke(view);
        }
    }

    /**
     * Delivered once under OneExecutionStateStrategy; message and isError are passed to the view
     * unchanged, and what the flag changes is decided by the view.
     */
    public class ShowErrorMessageCommand extends ViewCommand<CourierInstructionsView> {
        public final String message;
        /**
         * Forwarded as given; this class never reads it.
         */
        public final boolean isError;

        ShowErrorMessageCommand(String message, boolean isError) {
            // One-time delivery: if a view is attached, afterApply drops the command straight
            // away; if not, the first view to attach receives it once.
            super("showErrorMessage", OneExecutionStateStrategy.class);
            this.message = message;
            this.isError = isError;
        }

        public void invoke(CourierInstructionsView view) {
            view.showErrorMessage(message, isError);
        }

        @Override
        public void apply(CourierInstructionsView view) {
            invoke(view);
        }
    }

    /**
     * One-time command with no data; a collapse requested while detached is applied once to the
     * next attached view.
     */
    public class CollapseCommand extends ViewCommand<CourierInstructionsView> {
        CollapseCommand() {
            super("collapse", OneExecutionStateStrategy.class);
        }

        public void invoke(CourierInstructionsView view) {
            view.collapse();
        }

        @Override
        public void apply(CourierInstructionsView view) {
            invoke(view);
        }
    }

    /**
     * Uses AddToEndSingleStrategy, so the command stays queued after delivery, and a view that
     * attaches after exit() has been called receives exit() during restore.
     */
    public class ExitCommand extends ViewCommand<CourierInstructionsView> {
        ExitCommand() {
            super("exit", AddToEndSingleStrategy.class);
        }

        public void invoke(CourierInstructionsView view) {
            view.exit();
        }

        @Override
        public void apply(CourierInstructionsView view) {
            invoke(view);
        }
    }

    /**
     * The pattern shared by every method below: queue first, then deliver live, then notify the
     * strategy. The command is built before any view check, so the value is recorded even when no
     * view is attached.
     */
    @Override
    public void setTitle(String title) {
        SetTitleCommand command = new SetTitleCommand(title);
        // Runs before the view check so the strategy can update the queue in every case, including
        // the case where the call reaches no view at once.
        this.viewCommands.beforeApply(command);
        // Returning here skips afterApply. For OneExecutionStateStrategy commands that keeps the
        // command queued for the next view to attach; for AddToEndSingleStrategy it makes no
        // difference, since the command stays queued either way.
        if (this.hasNotView()) {
            return;
        }
        // views is iterated through a raw Iterator, hence the cast. Every attached view receives
        // the call in the set's iteration order.
        Iterator iterator = this.views.iterator();
        while(iterator.hasNext()) {
            CourierInstructionsView view = (CourierInstructionsView)iterator.next();
            view.setTitle(title);
        }
        // Reached only after all views have been called. If any view throws, the loop stops here
        // and later views miss the call.
        this.viewCommands.afterApply(command);
    }

    /**
     * Queues a SetButtonTextCommand that replaces any earlier one, then forwards the text to each
     * attached view.
     */
    @Override
    public void setButtonText(String buttonText) {
        SetButtonTextCommand command = new SetButtonTextCommand(buttonText);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while(iterator.hasNext()) {
            CourierInstructionsView view = (CourierInstructionsView)iterator.next();
            view.setButtonText(buttonText);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Records the buyout text for replay and applies it live when views are attached.
     */
    @Override
    public void setBuyoutText(String text) {
        SetBuyoutTextCommand command = new SetBuyoutTextCommand(text);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while(iterator.hasNext()) {
            CourierInstructionsView view = (CourierInstructionsView)iterator.next();
            view.setBuyoutText(text);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Records and forwards the taking text using the same queue-then-deliver order as setTitle.
     */
    @Override
    public void setTakingText(String text) {
        SetTakingTextCommand command = new SetTakingTextCommand(text);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while(iterator.hasNext()) {
            CourierInstructionsView view = (CourierInstructionsView)iterator.next();
            view.setTakingText(text);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Records and forwards the cod text; the argument is passed to both the command and the views
     * without a check.
     */
    @Override
    public void setCodText(String text) {
        SetCodTextCommand command = new SetCodTextCommand(text);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while(iterator.hasNext()) {
            CourierInstructionsView view = (CourierInstructionsView)iterator.next();
            view.setCodText(text);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Queues the select command at the end of the queue, behind any UnselectBuyoutCommand already
     * there, then selects buyout on every attached view.
     */
    @Override
    public void selectBuyout() {
        SelectBuyoutCommand command = new SelectBuyoutCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while(iterator.hasNext()) {
            CourierInstructionsView view = (CourierInstructionsView)iterator.next();
            view.selectBuyout();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Moves SelectTakingCommand to the end of the queue so it follows any queued unselect, then
     * applies it live.
     */
    @Override
    public void selectTaking() {
        SelectTakingCommand command = new SelectTakingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while(iterator.hasNext()) {
            CourierInstructionsView view = (CourierInstructionsView)iterator.next();
            view.selectTaking();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Same as selectBuyout, for cod.
     */
    @Override
    public void selectCod() {
        SelectCodCommand command = new SelectCodCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while(iterator.hasNext()) {
            CourierInstructionsView view = (CourierInstructionsView)iterator.next();
            view.selectCod();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Appends UnselectTakingCommand after any queued select so a restore ends unselected, then
     * forwards the call.
     */
    @Override
    public void unselectTaking() {
        UnselectTakingCommand command = new UnselectTakingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while(iterator.hasNext()) {
            CourierInstructionsView view = (CourierInstructionsView)iterator.next();
            view.unselectTaking();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Appends the unselect for buyout and forwards it to every attached view.
     */
    @Override
    public void unselectBuyout() {
        UnselectBuyoutCommand command = new UnselectBuyoutCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while(iterator.hasNext()) {
            CourierInstructionsView view = (CourierInstructionsView)iterator.next();
            view.unselectBuyout();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Appends the unselect for cod and forwards it to every attached view.
     */
    @Override
    public void unselectCod() {
        UnselectCodCommand command = new UnselectCodCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while(iterator.hasNext()) {
            CourierInstructionsView view = (CourierInstructionsView)iterator.next();
            view.unselectCod();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Puts ShowTakingCommand last in the queue, ahead of replay, then shows taking on each view.
     */
    @Override
    public void showTaking() {
        ShowTakingCommand command = new ShowTakingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while(iterator.hasNext()) {
            CourierInstructionsView view = (CourierInstructionsView)iterator.next();
            view.showTaking();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Puts HideTakingCommand last so a later restore ends hidden, then hides taking live.
     */
    @Override
    public void hideTaking() {
        HideTakingCommand command = new HideTakingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while(iterator.hasNext()) {
            CourierInstructionsView view = (CourierInstructionsView)iterator.next();
            view.hideTaking();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Queues the show for buyout after any queued hide and forwards it.
     */
    @Override
    public void showBuyout() {
        ShowBuyoutCommand command = new ShowBuyoutCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while(iterator.hasNext()) {
            CourierInstructionsView view = (CourierInstructionsView)iterator.next();
            view.showBuyout();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Queues the hide for buyout after any queued show and forwards it.
     */
    @Override
    public void hideBuyout() {
        HideBuyoutCommand command = new HideBuyoutCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while(iterator.hasNext()) {
            CourierInstructionsView view = (CourierInstructionsView)iterator.next();
            view.hideBuyout();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Queues and forwards the show for cod.
     */
    @Override
    public void showCod() {
        ShowCodCommand command = new ShowCodCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while(iterator.hasNext()) {
            CourierInstructionsView view = (CourierInstructionsView)iterator.next();
            view.showCod();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Queues and forwards the hide for cod.
     */
    @Override
    public void hideCod() {
        HideCodCommand command = new HideCodCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while(iterator.hasNext()) {
            CourierInstructionsView view = (CourierInstructionsView)iterator.next();
            view.hideCod();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Queues DisableBuyoutCommand, which stays for every later restore until replaced by another
     * of its class, then disables buyout live.
     */
    @Override
    public void disableBuyout() {
        DisableBuyoutCommand command = new DisableBuyoutCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while(iterator.hasNext()) {
            CourierInstructionsView view = (CourierInstructionsView)iterator.next();
            view.disableBuyout();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Queued separately from disableBuyout, so calling both keeps both for replay.
     */
    @Override
    public void disableBuyoutInsufficientBalance() {
        DisableBuyoutInsufficientBalanceCommand command = new DisableBuyoutInsufficientBalanceCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while(iterator.hasNext()) {
            CourierInstructionsView view = (CourierInstructionsView)iterator.next();
            view.disableBuyoutInsufficientBalance();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Queues the card number input disable and forwards it to attached views.
     */
    @Override
    public void disableCardNumberInput() {
        DisableCardNumberInputCommand command = new DisableCardNumberInputCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while(iterator.hasNext()) {
            CourierInstructionsView view = (CourierInstructionsView)iterator.next();
            view.disableCardNumberInput();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Queues the instructions input disable and forwards it to attached views.
     */
    @Override
    public void disableInstructionsInput() {
        DisableInstructionsInputCommand command = new DisableInstructionsInputCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while(iterator.hasNext()) {
            CourierInstructionsView view = (CourierInstructionsView)iterator.next();
            view.disableInstructionsInput();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Queues the taking disable and forwards it to attached views.
     */
    @Override
    public void disableTaking() {
        DisableTakingCommand command = new DisableTakingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while(iterator.hasNext()) {
            CourierInstructionsView view = (CourierInstructionsView)iterator.next();
            view.disableTaking();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Queues the money amount input disable and forwards it to attached views.
     */
    @Override
    public void disableMoneyAmountInput() {
        DisableMoneyAmountInputCommand command = new DisableMoneyAmountInputCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while(iterator.hasNext()) {
            CourierInstructionsView view = (CourierInstructionsView)iterator.next();
            view.disableMoneyAmountInput();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Replaces any queued ShowCodFeeCommand with one holding this text; a queued HideCodFeeCommand
     * stays and now sits earlier in the queue.
     */
    @Override
    public void showCodFee(String text) {
        ShowCodFeeCommand command = new ShowCodFeeCommand(text);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while(iterator.hasNext()) {
            CourierInstructionsView view = (CourierInstructionsView)iterator.next();
            view.showCodFee(text);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Moves HideCodFeeCommand to the end of the queue so replay hides the fee after any queued
     * show.
     */
    @Override
    public void hideCodFee() {
        HideCodFeeCommand command = new HideCodFeeCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while(iterator.hasNext()) {
            CourierInstructionsView view = (CourierInstructionsView)iterator.next();
            view.hideCodFee();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Stores and forwards the amount hint.
     */
    @Override
    public void setAmountHint(String text) {
        SetAmountHintCommand command = new SetAmountHintCommand(text);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while(iterator.hasNext()) {
            CourierInstructionsView view = (CourierInstructionsView)iterator.next();
            view.setAmountHint(text);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Stores and forwards the card number hint.
     */
    @Override
    public void setCardNumberHint(String text) {
        SetCardNumberHintCommand command = new SetCardNumberHintCommand(text);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while(iterator.hasNext()) {
            CourierInstructionsView view = (CourierInstructionsView)iterator.next();
            view.setCardNumberHint(text);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Stores and forwards the instructions hint; the placeholder is set by its own method and
     * command.
     */
    @Override
    public void setInstructionsHint(String text) {
        SetInstructionsHintCommand command = new SetInstructionsHintCommand(text);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while(iterator.hasNext()) {
            CourierInstructionsView view = (CourierInstructionsView)iterator.next();
            view.setInstructionsHint(text);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Stores and forwards the instructions placeholder.
     */
    @Override
    public void setInstructionsPlaceholder(String text) {
        SetInstructionsPlaceholderCommand command = new SetInstructionsPlaceholderCommand(text);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while(iterator.hasNext()) {
            CourierInstructionsView view = (CourierInstructionsView)iterator.next();
            view.setInstructionsPlaceholder(text);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Appends the hide for the card number input so it follows any queued show, then hides it
     * live.
     */
    @Override
    public void hideCardNumberInput() {
        HideCardNumberInputCommand command = new HideCardNumberInputCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while(iterator.hasNext()) {
            CourierInstructionsView view = (CourierInstructionsView)iterator.next();
            view.hideCardNumberInput();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Appends the show for the card number input so it follows any queued hide, then shows it
     * live.
     */
    @Override
    public void showCardNumberInput() {
        ShowCardNumberInputCommand command = new ShowCardNumberInputCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while(iterator.hasNext()) {
            CourierInstructionsView view = (CourierInstructionsView)iterator.next();
            view.showCardNumberInput();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Same ordering rule for hiding the money amount input.
     */
    @Override
    public void hideMoneyAmountInput() {
        HideMoneyAmountInputCommand command = new HideMoneyAmountInputCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while(iterator.hasNext()) {
            CourierInstructionsView view = (CourierInstructionsView)iterator.next();
            view.hideMoneyAmountInput();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Same ordering rule for showing the money amount input.
     */
    @Override
    public void showMoneyAmountInput() {
        ShowMoneyAmountInputCommand command = new ShowMoneyAmountInputCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while(iterator.hasNext()) {
            CourierInstructionsView view = (CourierInstructionsView)iterator.next();
            view.showMoneyAmountInput();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Replaces the queued comment text. Any queued comment error is left in place.
     */
    @Override
    public void setCommentText(String text) {
        SetCommentTextCommand command = new SetCommentTextCommand(text);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while(iterator.hasNext()) {
            CourierInstructionsView view = (CourierInstructionsView)iterator.next();
            view.setCommentText(text);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Replaces the queued comment error. The comment text command is untouched.
     */
    @Override
    public void setCommentError(String error) {
        SetCommentErrorCommand command = new SetCommentErrorCommand(error);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while(iterator.hasNext()) {
            CourierInstructionsView view = (CourierInstructionsView)iterator.next();
            view.setCommentError(error);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Replaces the queued amount text and forwards it.
     */
    @Override
    public void setAmountText(String text) {
        SetAmountTextCommand command = new SetAmountTextCommand(text);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while(iterator.hasNext()) {
            CourierInstructionsView view = (CourierInstructionsView)iterator.next();
            view.setAmountText(text);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Replaces the queued amount error and forwards it.
     */
    @Override
    public void setAmountError(String error) {
        SetAmountErrorCommand command = new SetAmountErrorCommand(error);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while(iterator.hasNext()) {
            CourierInstructionsView view = (CourierInstructionsView)iterator.next();
            view.setAmountError(error);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Replaces the queued card number text and forwards it.
     */
    @Override
    public void setCardNumberText(String text) {
        SetCardNumberTextCommand command = new SetCardNumberTextCommand(text);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while(iterator.hasNext()) {
            CourierInstructionsView view = (CourierInstructionsView)iterator.next();
            view.setCardNumberText(text);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Replaces the queued card number error and forwards it.
     */
    @Override
    public void setCardNumberError(String error) {
        SetCardNumberErrorCommand command = new SetCardNumberErrorCommand(error);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while(iterator.hasNext()) {
            CourierInstructionsView view = (CourierInstructionsView)iterator.next();
            view.setCardNumberError(error);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Queues the warning with its text, after any queued hide, then shows it on each attached
     * view.
     */
    @Override
    public void showSpecialWarning(String text) {
        ShowSpecialWarningCommand command = new ShowSpecialWarningCommand(text);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while(iterator.hasNext()) {
            CourierInstructionsView view = (CourierInstructionsView)iterator.next();
            view.showSpecialWarning(text);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Queues the hide after any queued show so replay ends with the warning hidden.
     */
    @Override
    public void hideSpecialWarning() {
        HideSpecialWarningCommand command = new HideSpecialWarningCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while(iterator.hasNext()) {
            CourierInstructionsView view = (CourierInstructionsView)iterator.next();
            view.hideSpecialWarning();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * One-time delivery of a title and message pair; both strings are captured for the case where
     * the command must wait for a view.
     */
    @Override
    public void showCardNumberChangeMessage(String title, String message) {
        ShowCardNumberChangeMessageCommand command = new ShowCardNumberChangeMessageCommand(title, message);
        this.viewCommands.beforeApply(command);
        // With no view attached, this return skips afterApply, which is what keeps the one-time
        // command queued until a view attaches.
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while(iterator.hasNext()) {
            CourierInstructionsView view = (CourierInstructionsView)iterator.next();
            view.showCardNumberChangeMessage(title, message);
        }
        // With views attached, this removes the command from the queue right after delivery, so no
        // later restore repeats it.
        this.viewCommands.afterApply(command);
    }

    /**
     * Persists under AddToEndSingleStrategy, so the hide is replayed on restore even after the
     * matching show has been dropped.
     */
    @Override
    public void hideCardNumberChangeMessage() {
        HideCardNumberChangeMessageCommand command = new HideCardNumberChangeMessageCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while(iterator.hasNext()) {
            CourierInstructionsView view = (CourierInstructionsView)iterator.next();
            view.hideCardNumberChangeMessage();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * One-time delivery of the message and flag. Two quick calls both reach the attached views,
     * since each command is queued and then removed on its own.
     */
    @Override
    public void showErrorMessage(String message, boolean isError) {
        ShowErrorMessageCommand command = new ShowErrorMessageCommand(message, isError);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while(iterator.hasNext()) {
            CourierInstructionsView view = (CourierInstructionsView)iterator.next();
            view.showErrorMessage(message, isError);
        }
        // Drops this showErrorMessage command from the queue now that the attached views have
        // received it.
        this.viewCommands.afterApply(command);
    }

    /**
     * One-time collapse: delivered now if a view is attached, otherwise held for the next view and
     * then dropped.
     */
    @Override
    public void collapse() {
        CollapseCommand command = new CollapseCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while(iterator.hasNext()) {
            CourierInstructionsView view = (CourierInstructionsView)iterator.next();
            view.collapse();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Exit persists in the queue under AddToEndSingleStrategy; repeated calls keep only one
     * ExitCommand, so a restore calls exit() once.
     */
    @Override
    public void exit() {
        ExitCommand command = new ExitCommand();
        // Queued even when no view is attached, so a view that attaches later still receives
        // exit() through apply.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();

        while(iterator.hasNext()) {
            CourierInstructionsView view = (CourierInstructionsView)iterator.next();
            view.exit();
        }

        // For this strategy afterApply leaves the command in the queue, so it stays available for
        // later restores.
        this.viewCommands.afterApply(command);
    }
}
