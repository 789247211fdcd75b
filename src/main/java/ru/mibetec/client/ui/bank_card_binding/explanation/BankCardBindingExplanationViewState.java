/*
 * Moxy view-state proxy for BankCardBindingExplanationView. Each method builds a command, records
 * it in viewCommands and returns early if no view is attached; otherwise it calls every attached
 * view and then lets afterApply finish the command. Moxy replays queued commands to a view that
 * attaches later, so the text, the button text and the shown button are restored, while the
 * keyboard is hidden at most once per call.
 */
package ru.mibetec.client.ui.bank_card_binding.explanation;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class BankCardBindingExplanationViewState extends MvpViewState<BankCardBindingExplanationView> implements BankCardBindingExplanationView {

    public class HideKeyboardCommand extends ViewCommand<BankCardBindingExplanationView> {
        HideKeyboardCommand() {
            // This command has no payload. OneExecutionStateStrategy removes it after a view has
            // executed it, so reattaching does not hide the keyboard again.
            super("hideKeyboard", OneExecutionStateStrategy.class);
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(BankCardBindingExplanationView bankCardBindingExplanationView) {
            bankCardBindingExplanationView.hideKeyboard();
        }
    }

    public class SetButtonTextCommand extends ViewCommand<BankCardBindingExplanationView> {
        public final String text;

        SetButtonTextCommand(String str) {
            // Only the latest button text stays queued, because AddToEndSingleStrategy drops an
            // earlier SetButtonTextCommand when a new one arrives.
            super("setButtonText", AddToEndSingleStrategy.class);
            this.text = str;
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(BankCardBindingExplanationView bankCardBindingExplanationView) {
            bankCardBindingExplanationView.setButtonText(this.text);
        }
    }

    public class SetTextCommand extends ViewCommand<BankCardBindingExplanationView> {
        public final String text;

        SetTextCommand(String str) {
            super("setText", AddToEndSingleStrategy.class);
            this.text = str;
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(BankCardBindingExplanationView bankCardBindingExplanationView) {
            bankCardBindingExplanationView.setText(this.text);
        }
    }

    public class ShowButtonCommand extends ViewCommand<BankCardBindingExplanationView> {
        ShowButtonCommand() {
            // This command has no payload, but AddToEndSingleStrategy keeps one instance queued,
            // so a view that attaches later still receives showButton. Nothing in this class hides
            // the button again.
            super("showButton", AddToEndSingleStrategy.class);
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(BankCardBindingExplanationView bankCardBindingExplanationView) {
            bankCardBindingExplanationView.showButton();
        }
    }

    @Override // ru.mibetec.client.ui.bank_card_binding.explanation.BankCardBindingExplanationView
    public void hideKeyboard() {
        HideKeyboardCommand hideKeyboardCommand = new HideKeyboardCommand();
        // Recording comes first, so a call made while the view is detached is still delivered when
        // a view attaches.
        this.viewCommands.beforeApply(hideKeyboardCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((BankCardBindingExplanationView) it.next()).hideKeyboard();
        }
        // afterApply is where the one-execution strategy drops this command. On the early return,
        // the command stays queued for the next attached view.
        this.viewCommands.afterApply(hideKeyboardCommand);
    }

    @Override // ru.mibetec.client.ui.bank_card_binding.explanation.BankCardBindingExplanationView
    public void setButtonText(String str) {
        SetButtonTextCommand setButtonTextCommand = new SetButtonTextCommand(str);
        this.viewCommands.beforeApply(setButtonTextCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((BankCardBindingExplanationView) it.next()).setButtonText(str);
        }
        this.viewCommands.afterApply(setButtonTextCommand);
    }

    @Override // ru.mibetec.client.ui.bank_card_binding.explanation.BankCardBindingExplanationView
    public void setText(String str) {
        SetTextCommand setTextCommand = new SetTextCommand(str);
        this.viewCommands.beforeApply(setTextCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((BankCardBindingExplanationView) it.next()).setText(str);
        }
        this.viewCommands.afterApply(setTextCommand);
    }

    @Override // ru.mibetec.client.ui.bank_card_binding.explanation.BankCardBindingExplanationView
    public void showButton() {
        ShowButtonCommand showButtonCommand = new ShowButtonCommand();
        this.viewCommands.beforeApply(showButtonCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((BankCardBindingExplanationView) it.next()).showButton();
        }
        // For AddToEndSingleStrategy, afterApply leaves the command queued, so showButton is
        // repeated on each later reattach.
        this.viewCommands.afterApply(showButtonCommand);
    }
}
