/*
 * Sits between a presenter and its EmailPromptView instances. Every interface call becomes a
 * command object that goes first to viewCommands.beforeApply, so the queue keeps it for views
 * attached later, and is then applied directly to each attached view. All five commands use
 * AddToEndSingleStrategy, which drops an earlier command of the same class and appends the new
 * one. A reattached view therefore replays only the latest call of each kind, in the order those
 * latest calls were made.
 */
package com.zenberel.delivery.client.login_ui.restore.store.email;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

/**
 * Keeps the EmailPromptView calls for views attached later (what Moxy's processor would generate).
 */
public class EmailPromptView$$State extends MvpViewState<EmailPromptView> implements EmailPromptView {
    /**
     * Holds the text so the call can be replayed on a view that attaches after it was made.
     */
    public class ShowDescriptionCommand extends ViewCommand<EmailPromptView> {
        public final String text;

        ShowDescriptionCommand(String text) {
            super("showDescription", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(EmailPromptView mvpView) {
            mvpView.showDescription(text);
        }
    }

    @Override
    public void showDescription(String text) {
        ShowDescriptionCommand command = new ShowDescriptionCommand(text);
        // Queues the command before the early return below, so a call made while no view is
        // attached is still replayed on attach.
        viewCommands.beforeApply(command);

        // With no view, afterApply is skipped; for this strategy that changes nothing, as the
        // command stays queued either way.
        if (hasNotView()) return;

        // Attached views are called directly rather than through the command's apply, which only
        // runs on replay.
        for (EmailPromptView view : views) {
            view.showDescription(text);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Enabled and disabled are separate command classes, so the queue can hold one of each. After
     * the calls enabled, disabled, enabled, it holds disabled then enabled, and replay ends
     * enabled.
     */
    public class ShowContinueEnabledCommand extends ViewCommand<EmailPromptView> {

        ShowContinueEnabledCommand() {
            super("showContinueEnabled", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(EmailPromptView mvpView) {
            mvpView.showContinueEnabled();
        }
    }

    @Override
    public void showContinueEnabled() {
        ShowContinueEnabledCommand command = new ShowContinueEnabledCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (EmailPromptView view : views) {
            view.showContinueEnabled();
        }

        viewCommands.afterApply(command);
    }

    public class ShowContinueDisabledCommand extends ViewCommand<EmailPromptView> {

        ShowContinueDisabledCommand() {
            super("showContinueDisabled", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(EmailPromptView mvpView) {
            mvpView.showContinueDisabled();
        }
    }

    @Override
    public void showContinueDisabled() {
        ShowContinueDisabledCommand command = new ShowContinueDisabledCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (EmailPromptView view : views) {
            view.showContinueDisabled();
        }

        viewCommands.afterApply(command);
    }

    public class SetInputHintCommand extends ViewCommand<EmailPromptView> {
        public final String text;

        SetInputHintCommand(String text) {
            super("setInputHint", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(EmailPromptView mvpView) {
            mvpView.setInputHint(text);
        }
    }

    @Override
    public void setInputHint(String text) {
        SetInputHintCommand command = new SetInputHintCommand(text);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (EmailPromptView view : views) {
            view.setInputHint(text);
        }

        viewCommands.afterApply(command);
    }

    public class SetTitleCommand extends ViewCommand<EmailPromptView> {
        public final String text;

        SetTitleCommand(String text) {
            super("setTitle", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(EmailPromptView mvpView) {
            mvpView.setTitle(text);
        }
    }

    @Override
    public void setTitle(String text) {
        SetTitleCommand command = new SetTitleCommand(text);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (EmailPromptView view : views) {
            view.setTitle(text);
        }

        viewCommands.afterApply(command);
    }

}
