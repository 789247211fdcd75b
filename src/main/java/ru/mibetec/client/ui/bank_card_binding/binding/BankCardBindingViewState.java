/*
 * Moxy view-state proxy for BankCardBindingView. When the presenter calls one of these methods, it
 * wraps the argument in a command, records it in viewCommands and then forwards the call to every
 * attached view. Commands recorded while no view is attached stay queued so Moxy can replay them
 * when a view attaches. This lets the page URL and title reach a view that is recreated.
 */
package ru.mibetec.client.ui.bank_card_binding.binding;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class BankCardBindingViewState extends MvpViewState<BankCardBindingView> implements BankCardBindingView {

    public class LoadUrlCommand extends ViewCommand<BankCardBindingView> {
        public final String url;

        LoadUrlCommand(String str) {
            // AddToEndSingleStrategy keeps only the newest LoadUrlCommand in the queue, so a
            // reattached view reloads just the last URL set, not every earlier one.
            super("loadUrl", AddToEndSingleStrategy.class);
            this.url = str;
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(BankCardBindingView bankCardBindingView) {
            bankCardBindingView.loadUrl(this.url);
        }
    }

    public class SetTitleCommand extends ViewCommand<BankCardBindingView> {
        public final String title;

        SetTitleCommand(String str) {
            super("setTitle", AddToEndSingleStrategy.class);
            this.title = str;
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(BankCardBindingView bankCardBindingView) {
            bankCardBindingView.setTitle(this.title);
        }
    }

    public class ShowFailureMessageCommand extends ViewCommand<BankCardBindingView> {
        public final String message;

        ShowFailureMessageCommand(String str) {
            // OneExecutionStateStrategy drops the command from the queue once afterApply runs, so
            // a failure message shown to a live view is not shown again on reattach. If no view
            // was attached, the command stays queued and is shown once later.
            super("showFailureMessage", OneExecutionStateStrategy.class);
            this.message = str;
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(BankCardBindingView bankCardBindingView) {
            bankCardBindingView.showFailureMessage(this.message);
        }
    }

    public class ShowSuccessMessageCommand extends ViewCommand<BankCardBindingView> {
        public final String message;

        ShowSuccessMessageCommand(String str) {
            super("showSuccessMessage", OneExecutionStateStrategy.class);
            this.message = str;
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(BankCardBindingView bankCardBindingView) {
            bankCardBindingView.showSuccessMessage(this.message);
        }
    }

    @Override // ru.mibetec.client.ui.bank_card_binding.binding.BankCardBindingView
    public void loadUrl(String str) {
        LoadUrlCommand loadUrlCommand = new LoadUrlCommand(str);
        // beforeApply must run before the no-view check so the command is recorded even when
        // nothing is attached. Otherwise the URL would be lost until the presenter sends it again.
        this.viewCommands.beforeApply(loadUrlCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        // Live views get the call directly with the same argument the command holds, matching what
        // apply does on replay.
        while (it.hasNext()) {
            ((BankCardBindingView) it.next()).loadUrl(str);
        }
        this.viewCommands.afterApply(loadUrlCommand);
    }

    @Override // ru.mibetec.client.ui.bank_card_binding.binding.BankCardBindingView
    public void setTitle(String str) {
        SetTitleCommand setTitleCommand = new SetTitleCommand(str);
        this.viewCommands.beforeApply(setTitleCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((BankCardBindingView) it.next()).setTitle(str);
        }
        this.viewCommands.afterApply(setTitleCommand);
    }

    @Override // ru.mibetec.client.ui.bank_card_binding.binding.BankCardBindingView
    public void showFailureMessage(String str) {
        ShowFailureMessageCommand showFailureMessageCommand = new ShowFailureMessageCommand(str);
        this.viewCommands.beforeApply(showFailureMessageCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((BankCardBindingView) it.next()).showFailureMessage(str);
        }
        // afterApply is skipped on the early return, so this one-execution command stays pending
        // until a view has shown it.
        this.viewCommands.afterApply(showFailureMessageCommand);
    }

    @Override // ru.mibetec.client.ui.bank_card_binding.binding.BankCardBindingView
    public void showSuccessMessage(String str) {
        ShowSuccessMessageCommand showSuccessMessageCommand = new ShowSuccessMessageCommand(str);
        this.viewCommands.beforeApply(showSuccessMessageCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((BankCardBindingView) it.next()).showSuccessMessage(str);
        }
        this.viewCommands.afterApply(showSuccessMessageCommand);
    }
}
