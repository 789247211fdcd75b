/*
 * Stands between the presenter and any attached LoginPersonView screens, recording each call as a
 * command so that a screen attached later is brought to the same state. Every method follows one
 * pattern: build the matching command, pass it to viewCommands.beforeApply so the queue's strategy
 * stores it, stop if no screen is attached, otherwise call the same method on each attached
 * screen, then call afterApply. The strategy chosen for each command decides what survives for
 * replay: AddToEndSingleStrategy keeps only the newest command of that class,
 * AddToEndSingleTagStrategy keeps the newest per tag, and OneExecutionStateStrategy keeps a
 * command only until it has run once.
 */
package com.zenberel.delivery.client.login_ui.person;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class LoginPersonViewState extends MvpViewState<LoginPersonView> implements LoginPersonView {

    /**
     * AddToEndSingleStrategy drops any earlier command of this class, so only the last visible
     * value is restored.
     */
    public class SetPasswordVisibilityCommand extends ViewCommand<LoginPersonView> {
        public final boolean visible;

        SetPasswordVisibilityCommand(boolean visible) {
            super("setPasswordVisibility", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(LoginPersonView mvpView) {
            mvpView.setPasswordVisible(visible);
        }
    }

    @Override
    public void setPasswordVisible(boolean visible) {
        ViewCommand<LoginPersonView> command = new SetPasswordVisibilityCommand(visible);
        // Queued before the view check, so the call is kept even when no screen is attached and is
        // replayed when one attaches.
        viewCommands.beforeApply(command);

        // Returning here also skips afterApply, which keeps one-shot commands queued until a
        // screen is present to show them.
        if (hasNotView()) return;

        for (LoginPersonView view : views) {
            view.setPasswordVisible(visible);
        }

        // For AddToEndSingleStrategy this does nothing; for one-shot commands it removes them from
        // the queue now that they have been delivered.
        viewCommands.afterApply(command);
    }

    /**
     * Phone text is one-shot: it is pushed to attached screens and then dropped, or held until a
     * screen attaches and then dropped, so a recreated screen does not get the old phone again.
     */
    public class SetPhoneTextCommand extends ViewCommand<LoginPersonView> {
        public final String phone;

        SetPhoneTextCommand(String phone) {
            super("setPhoneText", OneExecutionStateStrategy.class);
            this.phone = phone;
        }

        @Override
        public void apply(LoginPersonView mvpView) {
            mvpView.setPhone(phone);
        }
    }

    @Override
    public void setPhone(String phone) {
        ViewCommand<LoginPersonView> command = new SetPhoneTextCommand(phone);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (LoginPersonView view : views) {
            view.setPhone(phone);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Error messages are one-shot, so a message shown once is not repeated when the screen is
     * recreated; two errors issued with no screen attached both stay queued and run in order.
     */
    public class ShowErrorMessageCommand extends ViewCommand<LoginPersonView> {
        public final String message;

        ShowErrorMessageCommand(String message) {
            super("showErrorMessage", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(LoginPersonView mvpView) {
            mvpView.showError(message);
        }
    }

    @Override
    public void showError(String message) {
        ViewCommand<LoginPersonView> command = new ShowErrorMessageCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (LoginPersonView view : views) {
            view.showError(message);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Kept by class, so after setPasswordHint("a") then setPasswordHint("b") only the "b" command
     * is replayed.
     */
    public class SetPasswordHintCommand extends ViewCommand<LoginPersonView> {
        public final String passwordHint;

        SetPasswordHintCommand(String passwordHint) {
            super("setPasswordHint", AddToEndSingleStrategy.class);
            this.passwordHint = passwordHint;
        }

        @Override
        public void apply(LoginPersonView mvpView) {
            mvpView.setPasswordHint(passwordHint);
        }
    }

    @Override
    public void setPasswordHint(String passwordHint) {
        ViewCommand<LoginPersonView> command = new SetPasswordHintCommand(passwordHint);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (LoginPersonView view : views) {
            view.setPasswordHint(passwordHint);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Shares the "loading" tag with ShowLoadingCommand, so each replaces the other: showLoading
     * then hideLoading with no screen attached leaves only HideLoadingCommand, and a screen
     * attached afterwards gets just hideLoading.
     */
    public class HideLoadingCommand extends ViewCommand<LoginPersonView> {
        HideLoadingCommand() {
            super("loading", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(LoginPersonView mvpView) {
            mvpView.hideLoading();
        }
    }

    @Override
    public void hideLoading() {
        ViewCommand<LoginPersonView> command = new HideLoadingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (LoginPersonView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Success messages are one-shot like errors; queued errors and successes do not remove each
     * other and replay in call order.
     */
    public class ShowSuccessMessageCommand extends ViewCommand<LoginPersonView> {
        public final String message;

        ShowSuccessMessageCommand(String message) {
            super("showSuccessMessage", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(LoginPersonView mvpView) {
            mvpView.showSuccess(message);
        }
    }

    @Override
    public void showSuccess(String message) {
        ViewCommand<LoginPersonView> command = new ShowSuccessMessageCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (LoginPersonView view : views) {
            view.showSuccess(message);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Shares the "submitActive" tag with DisableSubmitCommand, so the queue holds at most one of
     * the two and a newly attached screen gets the last state set.
     */
    public class EnableSubmitCommand extends ViewCommand<LoginPersonView> {
        EnableSubmitCommand() {
            super("submitActive", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(LoginPersonView mvpView) {
            mvpView.enableSubmit();
        }
    }

    @Override
    public void enableSubmit() {
        ViewCommand<LoginPersonView> command = new EnableSubmitCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (LoginPersonView view : views) {
            view.enableSubmit();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Uses the same tag as EnableSubmitCommand, so enableSubmit then disableSubmit leaves only
     * DisableSubmitCommand queued.
     */
    public class DisableSubmitCommand extends ViewCommand<LoginPersonView> {
        DisableSubmitCommand() {
            super("submitActive", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(LoginPersonView mvpView) {
            mvpView.disableSubmit();
        }
    }

    @Override
    public void disableSubmit() {
        ViewCommand<LoginPersonView> command = new DisableSubmitCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (LoginPersonView view : views) {
            view.disableSubmit();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Kept by class like the hints, so only the newest forgot-password text is restored.
     */
    public class SetForgotPasswordTextCommand extends ViewCommand<LoginPersonView> {
        public final String text;

        SetForgotPasswordTextCommand(String text) {
            super("setForgotPasswordText", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(LoginPersonView mvpView) {
            mvpView.setForgotPasswordText(text);
        }
    }

    @Override
    public void setForgotPasswordText(String text) {
        ViewCommand<LoginPersonView> command = new SetForgotPasswordTextCommand(text);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (LoginPersonView view : views) {
            view.setForgotPasswordText(text);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Paired with HideLoadingCommand under the "loading" tag; only the later of the two survives
     * in the queue.
     */
    public class ShowLoadingCommand extends ViewCommand<LoginPersonView> {
        ShowLoadingCommand() {
            super("loading", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(LoginPersonView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void showLoading() {
        ViewCommand<LoginPersonView> command = new ShowLoadingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (LoginPersonView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Like the password hint, only the newest phone hint survives for replay.
     */
    public class SetPhoneHintCommand extends ViewCommand<LoginPersonView> {
        public final String phoneHint;

        SetPhoneHintCommand(String phoneHint) {
            super("setPhoneHint", AddToEndSingleStrategy.class);
            this.phoneHint = phoneHint;
        }

        @Override
        public void apply(LoginPersonView mvpView) {
            mvpView.setPhoneHint(phoneHint);
        }
    }


    @Override
    public void setPhoneHint(String phoneHint) {
        ViewCommand<LoginPersonView> command = new SetPhoneHintCommand(phoneHint);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (LoginPersonView view : views) {
            view.setPhoneHint(phoneHint);
        }

        viewCommands.afterApply(command);
    }
}
