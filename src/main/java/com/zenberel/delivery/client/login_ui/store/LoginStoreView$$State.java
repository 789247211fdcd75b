/*
 * Records every LoginStoreView call as a command for the presenter's views. beforeApply lets the
 * command's strategy update the stored queue, and the early return leaves the command queued when
 * no view is attached. Otherwise each attached view is called directly before afterApply runs.
 * Most commands use AddToEndSingleStrategy, so a reattached view gets the latest call of each kind
 * again, in the order those calls were last made. Only the error message uses
 * OneExecutionStateStrategy, so it is shown once instead of being replayed.
 */
package com.zenberel.delivery.client.login_ui.store;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Keeps the LoginStoreView calls for views attached later (what Moxy's processor would generate).
 */
public class LoginStoreView$$State extends MvpViewState<LoginStoreView> implements LoginStoreView {
    /**
     * Stores the hint text so it can be reapplied to a view attached after the call.
     */
    public class SetEmailHintCommand extends ViewCommand<LoginStoreView> {
        public final String text;

        SetEmailHintCommand(String text) {
            super("setEmailHint", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(LoginStoreView mvpView) {
            mvpView.setEmailHint(text);
        }
    }

    @Override
    public void setEmailHint(String text) {
        SetEmailHintCommand command = new SetEmailHintCommand(text);
        // Queuing happens before the view check, so a hint set while no view is attached still
        // reaches the next one.
        viewCommands.beforeApply(command);

        // Returning here skips afterApply; the AddToEndSingleStrategy command stays queued in
        // either case.
        if (hasNotView()) return;

        // Views attached now get the call directly; the command's apply is used only when the
        // queue is replayed.
        for (LoginStoreView view : views) {
            view.setEmailHint(text);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Carries the email to put into the field; only the latest value is kept and replayed.
     */
    public class SetEmailCommand extends ViewCommand<LoginStoreView> {
        public final String email;

        SetEmailCommand(String email) {
            super("setEmail", AddToEndSingleStrategy.class);
            this.email = email;
        }

        @Override
        public void apply(LoginStoreView mvpView) {
            mvpView.setEmail(email);
        }
    }

    @Override
    public void setEmail(String email) {
        // The new command replaces any earlier SetEmailCommand in the queue before views are
        // updated.
        SetEmailCommand command = new SetEmailCommand(email);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (LoginStoreView view : views) {
            view.setEmail(email);
        }

        viewCommands.afterApply(command);
    }

    public class ShowErrorMessageCommand extends ViewCommand<LoginStoreView> {
        public final String text;

        ShowErrorMessageCommand(String text) {
            // OneExecutionStateStrategy removes the command in afterApply once it has run, so an
            // error reaches attached views once and is not shown again on reattach.
            super("showErrorMessage", OneExecutionStateStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(LoginStoreView mvpView) {
            mvpView.showErrorMessage(text);
        }
    }

    @Override
    public void showErrorMessage(String text) {
        ShowErrorMessageCommand command = new ShowErrorMessageCommand(text);
        viewCommands.beforeApply(command);

        // With no view attached, afterApply is skipped and the error stays queued, so the first
        // view to attach shows it once then.
        if (hasNotView()) return;

        for (LoginStoreView view : views) {
            view.showErrorMessage(text);
        }

        viewCommands.afterApply(command);
    }

    public class ShowSuccessMessageCommand extends ViewCommand<LoginStoreView> {
        public final String text;

        ShowSuccessMessageCommand(String text) {
            // Unlike the error, the success message uses AddToEndSingleStrategy. Each reattached
            // view shows the latest one again until another success message replaces it.
            super("showSuccessMessage", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(LoginStoreView mvpView) {
            mvpView.showSuccessMessage(text);
        }
    }

    @Override
    public void showSuccessMessage(String text) {
        ShowSuccessMessageCommand command = new ShowSuccessMessageCommand(text);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (LoginStoreView view : views) {
            view.showSuccessMessage(text);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The password hint is kept and replayed like the email hint, as its own command class.
     */
    public class SetPasswordHintCommand extends ViewCommand<LoginStoreView> {
        public final String text;

        SetPasswordHintCommand(String text) {
            super("setPasswordHint", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(LoginStoreView mvpView) {
            mvpView.setPasswordHint(text);
        }
    }

    @Override
    public void setPasswordHint(String text) {
        SetPasswordHintCommand command = new SetPasswordHintCommand(text);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (LoginStoreView view : views) {
            view.setPasswordHint(text);
        }

        viewCommands.afterApply(command);
    }

    public class SetForgotPasswordTextCommand extends ViewCommand<LoginStoreView> {
        public final String text;

        /**
         * Each call replaces the stored forgot-password text, so a reattached view shows only the
         * latest label.
         */
        SetForgotPasswordTextCommand(String text) {
            super("setForgotPasswordText", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(LoginStoreView mvpView) {
            mvpView.setForgotPasswordText(text);
        }
    }

    @Override
    public void setForgotPasswordText(String text) {
        SetForgotPasswordTextCommand command = new SetForgotPasswordTextCommand(text);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (LoginStoreView view : views) {
            view.setForgotPasswordText(text);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Disable and enable are separate command classes, so the queue may hold both. Replay runs
     * them in the order of their latest calls, so after disable, enable, disable the view ends
     * disabled.
     */
    public class DisableSubmitButtonCommand extends ViewCommand<LoginStoreView> {

        DisableSubmitButtonCommand() {
            super("disableSubmitButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(LoginStoreView mvpView) {
            mvpView.disableSubmitButton();
        }
    }

    @Override
    public void disableSubmitButton() {
        DisableSubmitButtonCommand command = new DisableSubmitButtonCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (LoginStoreView view : views) {
            view.disableSubmitButton();
        }

        viewCommands.afterApply(command);
    }

    public class EnableSubmitButtonCommand extends ViewCommand<LoginStoreView> {

        EnableSubmitButtonCommand() {
            super("enableSubmitButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(LoginStoreView mvpView) {
            mvpView.enableSubmitButton();
        }
    }

    @Override
    public void enableSubmitButton() {
        EnableSubmitButtonCommand command = new EnableSubmitButtonCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (LoginStoreView view : views) {
            view.enableSubmitButton();
        }

        viewCommands.afterApply(command);
    }

    public class SetPasswordVisibleCommand extends ViewCommand<LoginStoreView> {
        /**
         * One class carries the flag, so only the latest visibility is kept; after true then
         * false, replay applies only false.
         */
        public final boolean visible;

        SetPasswordVisibleCommand(boolean visible) {
            super("setPasswordVisible", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(LoginStoreView mvpView) {
            mvpView.setPasswordVisible(visible);
        }
    }

    @Override
    public void setPasswordVisible(boolean visible) {
        SetPasswordVisibleCommand command = new SetPasswordVisibleCommand(visible);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (LoginStoreView view : views) {
            view.setPasswordVisible(visible);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Show and hide loading are separate classes, like the submit commands. After showLoading then
     * hideLoading, the queue holds both in that order, so replay ends hidden.
     */
    public class ShowLoadingCommand extends ViewCommand<LoginStoreView> {

        ShowLoadingCommand() {
            super("showLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(LoginStoreView mvpView) {
            mvpView.showLoading();
        }
    }

    /**
     * Queued even with no view attached, so a view attached before hideLoading runs still shows
     * the indicator.
     */
    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (LoginStoreView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(command);
    }

    public class HideLoadingCommand extends ViewCommand<LoginStoreView> {

        HideLoadingCommand() {
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(LoginStoreView mvpView) {
            mvpView.hideLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (LoginStoreView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(command);
    }

}
