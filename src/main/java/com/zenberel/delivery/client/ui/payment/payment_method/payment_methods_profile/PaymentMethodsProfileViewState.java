/*
 * Moxy view state for the payment-methods profile view: every method wraps its call in a command,
 * records that command in the queue and forwards the call to each attached view. Queued commands
 * are what a view receives when it attaches later, so each command's strategy decides what is
 * replayed: six keep only their latest instance, while the two navigation commands run once. Each
 * command class also carries its arguments so that it can be replayed through apply.
 */
package com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile;

import java.util.Iterator;
import java.util.List;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class PaymentMethodsProfileViewState extends MvpViewState implements com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile.PaymentMethodsProfileView {
    @Override
    public void setEditMode(String content) {
        SetEditModeCommand command = new SetEditModeCommand(content);
        // beforeApply records the command before the view check, so the call is kept even when no
        // view is attached and is replayed to one that attaches later.
        this.viewCommands.beforeApply(command);
        // Returning here skips afterApply, which leaves the command in the queue under its
        // strategy.
        if (this.hasNotView()) {
            return;
        }

        // Attached views get the call directly rather than through the command's apply.
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((PaymentMethodsProfileView) iterator.next()).setEditMode(content);
        }
        // afterApply lets the strategy adjust the queue after delivery; the order of record,
        // deliver, then afterApply is the same in every method.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void openBalanceTopUp() {
        // Queued with the one-execution strategy, so opening top-up runs once and is not repeated
        // when a view re-attaches.
        OpenBalanceTopUpCommand cmd = new OpenBalanceTopUpCommand();
        this.viewCommands.beforeApply(cmd);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((PaymentMethodsProfileView) iterator.next()).openBalanceTopUp();
        }
        this.viewCommands.afterApply(cmd);
    }

    @Override
    public void showEditTextView() {
        ShowEditTextViewCommand cmd = new ShowEditTextViewCommand();
        this.viewCommands.beforeApply(cmd);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((PaymentMethodsProfileView) iterator.next()).showEditTextView();
        }
        this.viewCommands.afterApply(cmd);
    }

    @Override
    public void setViewMode(String title) {
        SetViewModeCommand command = new SetViewModeCommand(title);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((PaymentMethodsProfileView) iterator.next()).setViewMode(title);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void displayAddBankCardScreen() {
        DisplayAddBankCardScreenCommand cmd = new DisplayAddBankCardScreenCommand();
        this.viewCommands.beforeApply(cmd);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((PaymentMethodsProfileView) iterator.next()).displayAddBankCardScreen();
        }
        this.viewCommands.afterApply(cmd);
    }

    @Override
    public void setItems(List list) {

        // The command holds the very list passed in, so a later change to that list is what a
        // re-attached view receives.
        SetItemsCommand command = new SetItemsCommand(list);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((PaymentMethodsProfileView) iterator.next()).setItems(list);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void setTitle(String title) {
        SetTitleCommand cmd = new SetTitleCommand(title);
        this.viewCommands.beforeApply(cmd);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((PaymentMethodsProfileView) iterator.next()).setTitle(title);
        }
        this.viewCommands.afterApply(cmd);
    }

    @Override
    public void hideEditTextView() {
        HideEditTextViewCommand cmd = new HideEditTextViewCommand();
        this.viewCommands.beforeApply(cmd);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((PaymentMethodsProfileView) iterator.next()).hideEditTextView();
        }
        this.viewCommands.afterApply(cmd);
    }

    /**
     * Under AddToEndSingleStrategy a new command removes any queued one of the same class, so a
     * re-attached view gets only the last title.
     */
    public class SetTitleCommand extends ViewCommand {
        public final String title;

        SetTitleCommand(String title) {
            // The string is the command's tag; queueing is decided by the strategy class.
            super("setTitle", AddToEndSingleStrategy.class);
            this.title = title;
        }

        public void execute(PaymentMethodsProfileView view) {
            view.setTitle(this.title);
        }

        /**
         * apply casts the base view and forwards to execute, so a view of another type fails with
         * ClassCastException.
         */
        @Override
        public void apply(MvpView mvpView) {
            execute((PaymentMethodsProfileView) mvpView);
        }
    }

    public class SetItemsCommand extends ViewCommand {
        public final List items;

        SetItemsCommand(List list) {
            super("setItems", AddToEndSingleStrategy.class);
            this.items = list;
        }

        public void execute(PaymentMethodsProfileView view) {
            view.setItems(this.items);
        }

        @Override
        public void apply(MvpView mvpView) {
            execute((PaymentMethodsProfileView) mvpView);
        }
    }

    /**
     * Show and hide are separate classes, so both can be queued at once; they replay in the order
     * each was last issued, which leaves the last one in effect.
     */
    public class ShowEditTextViewCommand extends ViewCommand {
        ShowEditTextViewCommand() {
            super("showEditTextView", AddToEndSingleStrategy.class);
        }

        public void execute(PaymentMethodsProfileView view) {
            view.showEditTextView();
        }

        @Override
        public void apply(MvpView mvpView) {
            execute((PaymentMethodsProfileView) mvpView);
        }
    }

    public class HideEditTextViewCommand extends ViewCommand {
        HideEditTextViewCommand() {
            super("hideEditTextView", AddToEndSingleStrategy.class);
        }

        public void execute(PaymentMethodsProfileView view) {
            view.hideEditTextView();
        }

        @Override
        public void apply(MvpView mvpView) {
            execute((PaymentMethodsProfileView) mvpView);
        }
    }

    /**
     * Edit and view mode are separate classes, so each keeps its own latest string in the queue,
     * and both replay in the order they were last issued.
     */
    public class SetEditModeCommand extends ViewCommand {
        public final String editMode;

        SetEditModeCommand(String editMode) {
            super("setEditMode", AddToEndSingleStrategy.class);
            this.editMode = editMode;
        }

        public void execute(PaymentMethodsProfileView view) {
            view.setEditMode(this.editMode);
        }

        @Override
        public void apply(MvpView mvpView) {
            execute((PaymentMethodsProfileView) mvpView);
        }
    }

    public class SetViewModeCommand extends ViewCommand {
        public final String viewMode;

        SetViewModeCommand(String viewMode) {
            super("setViewMode", AddToEndSingleStrategy.class);
            this.viewMode = viewMode;
        }

        public void execute(PaymentMethodsProfileView view) {
            view.setViewMode(this.viewMode);
        }

        @Override
        public void apply(MvpView mvpView) {
            execute((PaymentMethodsProfileView) mvpView);
        }
    }

    /**
     * One-execution command: the strategy drops it after delivery, so the add-card screen is not
     * reopened on re-attach; if no view was attached, it waits for the next one.
     */
    public class DisplayAddBankCardScreenCommand extends ViewCommand {
        DisplayAddBankCardScreenCommand() {
            super("displayAddBankCardScreen", OneExecutionStateStrategy.class);
        }

        public void execute(PaymentMethodsProfileView view) {
            view.displayAddBankCardScreen();
        }

        @Override
        public void apply(MvpView mvpView) {
            execute((PaymentMethodsProfileView) mvpView);
        }
    }

    /**
     * Same one-execution handling as the add-card command.
     */
    public class OpenBalanceTopUpCommand extends ViewCommand {
        OpenBalanceTopUpCommand() {
            super("openBalanceTopUp", OneExecutionStateStrategy.class);
        }

        public void execute(PaymentMethodsProfileView view) {
            view.openBalanceTopUp();
        }

        @Override
        public void apply(MvpView mvpView) {
            execute((PaymentMethodsProfileView) mvpView);
        }
    }
}
