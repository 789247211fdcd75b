/*
 * Sits between the password step presenter and its attached views. Each PasswordStepView call
 * becomes a command, is filed in the queue by its strategy, then goes straight to every view
 * attached now. A view attached later receives the queue through each command's apply. Visibility,
 * text, field error and button calls keep only their latest value, while showError is a one-shot
 * message removed once a view has shown it.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.password;

import com.zenberel.delivery.client.ui.registration.presentation.registration_step.FabButtonState;
import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Keeps the PasswordStepView calls for views attached later (what Moxy's processor would generate).
 */
public class PasswordStepView$$State extends MvpViewState<PasswordStepView> implements PasswordStepView {
    /**
     * Carries the visibility value so the call can be replayed. A new call replaces the queued
     * one, so after true then false only false is replayed.
     */
    public class SetPasswordVisibleCommand extends ViewCommand<PasswordStepView> {
        public final boolean isVisible;

        SetPasswordVisibleCommand(boolean isVisible) {
            super("setPasswordVisible", AddToEndSingleStrategy.class);
            this.isVisible = isVisible;
        }

        @Override
        public void apply(PasswordStepView mvpView) {
            mvpView.setPasswordVisible(isVisible);
        }
    }

    @Override
    public void setPasswordVisible(boolean isVisible) {
        SetPasswordVisibleCommand command = new SetPasswordVisibleCommand(isVisible);
        // Filed before the no-view check, so a call made while no view is attached is still kept
        // and reaches the next view.
        viewCommands.beforeApply(command);

        // Returning here skips afterApply, so a one-shot command made while no view is attached
        // stays queued until a view attaches.
        if (hasNotView()) return;

        for (PasswordStepView view : views) {
            view.setPasswordVisible(isVisible);
        }

        // Does nothing for AddToEndSingleStrategy; for OneExecutionStateStrategy it drops the
        // command now that the views have shown it.
        viewCommands.afterApply(command);
    }

    public class ShowErrorCommand extends ViewCommand<PasswordStepView> {
        public final String text;

        ShowErrorCommand(String text) {
            // One-shot, so a view recreated later does not show the same error message again.
            super("showError", OneExecutionStateStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(PasswordStepView mvpView) {
            mvpView.showError(text);
        }
    }

    @Override
    public void showError(String text) {
        ShowErrorCommand command = new ShowErrorCommand(text);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PasswordStepView view : views) {
            view.showError(text);
        }

        viewCommands.afterApply(command);
    }

    public class ShowFieldErrorCommand extends ViewCommand<PasswordStepView> {
        public final String errorText;

        ShowFieldErrorCommand(String errorText) {
            // Showing and clearing are separate commands, each keeping its latest call at the
            // queue's end. showFieldError("a"), clearFieldError(), showFieldError("b") leaves
            // clear then show "b", so a replay ends with "b" shown.
            super("showFieldError", AddToEndSingleStrategy.class);
            this.errorText = errorText;
        }

        @Override
        public void apply(PasswordStepView mvpView) {
            mvpView.showFieldError(errorText);
        }
    }

    @Override
    public void showFieldError(String errorText) {
        ShowFieldErrorCommand command = new ShowFieldErrorCommand(errorText);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PasswordStepView view : views) {
            view.showFieldError(errorText);
        }

        viewCommands.afterApply(command);
    }

    public class ClearFieldErrorCommand extends ViewCommand<PasswordStepView> {

        /**
         * Takes no arguments: being queued is enough to record that the error was cleared.
         */
        ClearFieldErrorCommand() {
            super("clearFieldError", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PasswordStepView mvpView) {
            mvpView.clearFieldError();
        }
    }

    @Override
    public void clearFieldError() {
        ClearFieldErrorCommand command = new ClearFieldErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PasswordStepView view : views) {
            view.clearFieldError();
        }

        viewCommands.afterApply(command);
    }

    public class SetPasswordTextCommand extends ViewCommand<PasswordStepView> {
        public final String text;

        SetPasswordTextCommand(String text) {
            // A later view gets only the last text set, not each edit in between.
            super("setPasswordText", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(PasswordStepView mvpView) {
            mvpView.setPasswordText(text);
        }
    }

    @Override
    public void setPasswordText(String text) {
        SetPasswordTextCommand command = new SetPasswordTextCommand(text);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PasswordStepView view : views) {
            view.setPasswordText(text);
        }

        viewCommands.afterApply(command);
    }

    public class SetFabButtonStateCommand extends ViewCommand<PasswordStepView> {
        public final FabButtonState buttonState;

        SetFabButtonStateCommand(FabButtonState buttonState) {
            // The button state is replayed as last set, so a recreated screen shows the same
            // button.
            super("setFabButtonState", AddToEndSingleStrategy.class);
            this.buttonState = buttonState;
        }

        @Override
        public void apply(PasswordStepView mvpView) {
            mvpView.setFabButtonState(buttonState);
        }
    }

    @Override
    public void setFabButtonState(FabButtonState buttonState) {
        SetFabButtonStateCommand command = new SetFabButtonStateCommand(buttonState);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PasswordStepView view : views) {
            view.setFabButtonState(buttonState);
        }

        viewCommands.afterApply(command);
    }

}
