/*
 * Records every NewPasswordPromptView call as a command, forwards it to attached screens and keeps
 * what is needed to rebuild a screen that attaches later. Each method queues its command through
 * viewCommands.beforeApply and returns early when no screen is attached; otherwise it calls each
 * screen and then afterApply. Tags pair related commands: showLoading and hideLoading share
 * "loading", and showFieldValid and showFieldInvalid share "submitActive", so only the latest of
 * each pair is replayed.
 */
package com.zenberel.delivery.client.login_ui.restore.person.password;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class NewPasswordPromptViewState extends MvpViewState<NewPasswordPromptView> implements NewPasswordPromptView {
    /**
     * Sole command under the "inputError" tag, so repeated clearError calls collapse to one queued
     * command; showError is queued separately and does not remove it.
     */
    public class ClearErrorCommand extends ViewCommand<NewPasswordPromptView> {
        ClearErrorCommand() {
            super("inputError", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(NewPasswordPromptView mvpView) {
            mvpView.clearError();
        }
    }

    @Override
    public void clearError() {
        ViewCommand<NewPasswordPromptView> command = new ClearErrorCommand();
        // Queued first so the command exists for replay even when no screen is attached.
        viewCommands.beforeApply(command);

        // Skipping afterApply here keeps one-shot commands queued until a screen is present to
        // receive them.
        if (hasNotView()) return;

        for (NewPasswordPromptView view : views) {
            view.clearError();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Only the newest visibility value is kept, since AddToEndSingleStrategy drops earlier
     * commands of this class.
     */
    public class SetPasswordVisibilityCommand extends ViewCommand<NewPasswordPromptView> {
        public final boolean visible;

        SetPasswordVisibilityCommand(boolean visible) {
            super("setPasswordVisibility", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(NewPasswordPromptView mvpView) {
            mvpView.setPasswordVisible(visible);
        }
    }

    @Override
    public void setPasswordVisible(boolean visible) {
        ViewCommand<NewPasswordPromptView> command = new SetPasswordVisibilityCommand(visible);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (NewPasswordPromptView view : views) {
            view.setPasswordVisible(visible);
        }

        viewCommands.afterApply(command);
    }

    /**
     * One-shot: afterApply removes it once delivered, so a recreated screen does not show an old
     * error; if no screen is attached, it stays queued and runs when one attaches.
     */
    public class ShowErrorMessageCommand extends ViewCommand<NewPasswordPromptView> {
        public final String message;

        ShowErrorMessageCommand(String message) {
            super("showErrorMessage", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(NewPasswordPromptView mvpView) {
            mvpView.showError(message);
        }
    }

    @Override
    public void showError(String message) {
        ViewCommand<NewPasswordPromptView> command = new ShowErrorMessageCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (NewPasswordPromptView view : views) {
            view.showError(message);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Replaces ShowLoadingCommand in the queue through the shared "loading" tag: showLoading then
     * hideLoading before any screen attaches replays only hideLoading.
     */
    public class HideLoadingCommand extends ViewCommand<NewPasswordPromptView> {
        HideLoadingCommand() {
            super("loading", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(NewPasswordPromptView mvpView) {
            mvpView.hideLoading();
        }
    }

    @Override
    public void hideLoading() {
        ViewCommand<NewPasswordPromptView> command = new HideLoadingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (NewPasswordPromptView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Its tag is "setSubtitle", but AddToEndSingleStrategy matches by class, so only earlier
     * helper-text commands are removed.
     */
    public class SetHelperTextCommand extends ViewCommand<NewPasswordPromptView> {
        public final String text;

        SetHelperTextCommand(String text) {
            super("setSubtitle", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(NewPasswordPromptView mvpView) {
            mvpView.setHelperText(text);
        }
    }

    @Override
    public void setHelperText(String text) {
        ViewCommand<NewPasswordPromptView> command = new SetHelperTextCommand(text);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (NewPasswordPromptView view : views) {
            view.setHelperText(text);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Shares the "submitActive" tag with ShowFieldInvalidCommand; whichever of the two was issued
     * last is the one replayed.
     */
    public class ShowFieldValidCommand extends ViewCommand<NewPasswordPromptView> {
        ShowFieldValidCommand() {
            super("submitActive", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(NewPasswordPromptView mvpView) {
            mvpView.showFieldValid();
        }
    }

    @Override
    public void showFieldValid() {
        ViewCommand<NewPasswordPromptView> command = new ShowFieldValidCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (NewPasswordPromptView view : views) {
            view.showFieldValid();
        }

        viewCommands.afterApply(command);
    }

    /**
     * showFieldValid then showFieldInvalid leaves only this command queued, so a newly attached
     * screen receives just showFieldInvalid.
     */
    public class ShowFieldInvalidCommand extends ViewCommand<NewPasswordPromptView> {
        ShowFieldInvalidCommand() {
            super("submitActive", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(NewPasswordPromptView mvpView) {
            mvpView.showFieldInvalid();
        }
    }

    @Override
    public void showFieldInvalid() {
        ViewCommand<NewPasswordPromptView> command = new ShowFieldInvalidCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (NewPasswordPromptView view : views) {
            view.showFieldInvalid();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Only the latest title is kept for replay.
     */
    public class SetTitleCommand extends ViewCommand<NewPasswordPromptView> {
        public final String title;

        SetTitleCommand(String title) {
            super("setTitle", AddToEndSingleStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(NewPasswordPromptView mvpView) {
            mvpView.setTitle(title);
        }
    }

    @Override
    public void setTitle(String title) {
        ViewCommand<NewPasswordPromptView> command = new SetTitleCommand(title);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (NewPasswordPromptView view : views) {
            view.setTitle(title);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Paired with HideLoadingCommand under "loading"; a new screen gets whichever was called last.
     */
    public class ShowLoadingCommand extends ViewCommand<NewPasswordPromptView> {
        ShowLoadingCommand() {
            super("loading", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(NewPasswordPromptView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void showLoading() {
        ViewCommand<NewPasswordPromptView> command = new ShowLoadingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        // Screens are called directly; the queued command is used only to rebuild screens attached
        // later.
        for (NewPasswordPromptView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(command);
    }
}
