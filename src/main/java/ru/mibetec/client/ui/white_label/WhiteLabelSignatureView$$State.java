/*
 * Sits between the presenter and any attached WhiteLabelSignatureView. Each view method wraps its
 * arguments in a command, records it with viewCommands, then forwards the call to each attached
 * view. Commands recorded while no view is attached stay queued, and Moxy replays them through
 * each command's apply when a view attaches. All commands use AddToEndSingleStrategy, so the queue
 * holds at most one command of each type, the latest, placed at the end. For example,
 * setLoading(true) then setLoading(false) leaves only setLoading(false) to replay.
 */
package ru.mibetec.client.ui.white_label;

import java.io.Serializable;
import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

/**
 * Keeps the WhiteLabelSignatureView calls for views attached later (what Moxy's processor would generate).
 */
public class WhiteLabelSignatureView$$State extends MvpViewState<WhiteLabelSignatureView> implements WhiteLabelSignatureView {
    /**
     * Holds the title for replay; apply is what Moxy calls on a view attached later, while
     * setTitle below calls attached views directly.
     */
    public class SetTitleCommand extends ViewCommand<WhiteLabelSignatureView> {
        public final String title;

        SetTitleCommand(String title) {
            // The first argument is the command's tag; the strategy class decides how the queue
            // changes when this command arrives.
            super("setTitle", AddToEndSingleStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(WhiteLabelSignatureView mvpView) {
            // Forwards the stored field and runs once per replay for each view that attaches.
            mvpView.setTitle(title);
        }
    }

    @Override
    public void setTitle(String title) {
        SetTitleCommand command = new SetTitleCommand(title);
        // Recording comes before the view check, so the title is kept even when no view is
        // attached yet.
        viewCommands.beforeApply(command);

        // With no attached view the call ends here, and the queued command is delivered later on
        // attach.
        if (hasNotView()) return;

        // Every attached view gets the call directly, in the order Moxy holds them.
        for (WhiteLabelSignatureView view : views) {
            view.setTitle(title);
        }

        // Runs the strategy's after-delivery step; with this strategy the command stays queued for
        // the next attach.
        viewCommands.afterApply(command);
    }

    /**
     * Same pattern as the title: a new hint replaces the queued one.
     */
    public class SetHintCommand extends ViewCommand<WhiteLabelSignatureView> {
        public final String hint;

        SetHintCommand(String hint) {
            super("setHint", AddToEndSingleStrategy.class);
            this.hint = hint;
        }

        @Override
        public void apply(WhiteLabelSignatureView mvpView) {
            mvpView.setHint(hint);
        }
    }

    @Override
    public void setHint(String hint) {
        SetHintCommand command = new SetHintCommand(hint);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (WhiteLabelSignatureView view : views) {
            view.setHint(hint);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Keeps the description as a final field set once in the constructor, so replay sends exactly
     * what the presenter passed.
     */
    public class SetDescriptionCommand extends ViewCommand<WhiteLabelSignatureView> {
        public final String description;

        SetDescriptionCommand(String description) {
            super("setDescription", AddToEndSingleStrategy.class);
            this.description = description;
        }

        @Override
        public void apply(WhiteLabelSignatureView mvpView) {
            mvpView.setDescription(description);
        }
    }

    @Override
    public void setDescription(String description) {
        SetDescriptionCommand command = new SetDescriptionCommand(description);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (WhiteLabelSignatureView view : views) {
            view.setDescription(description);
        }

        viewCommands.afterApply(command);
    }

    public class SetErrorTextCommand extends ViewCommand<WhiteLabelSignatureView> {
        public final String text;

        SetErrorTextCommand(String text) {
            super("setErrorText", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(WhiteLabelSignatureView mvpView) {
            mvpView.setErrorText(text);
        }
    }

    @Override
    public void setErrorText(String text) {
        SetErrorTextCommand command = new SetErrorTextCommand(text);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (WhiteLabelSignatureView view : views) {
            view.setErrorText(text);
        }

        viewCommands.afterApply(command);
    }

    /**
     * A view attached later receives the label from the last setActionLabel call only.
     */
    public class SetActionLabelCommand extends ViewCommand<WhiteLabelSignatureView> {
        public final String label;

        SetActionLabelCommand(String label) {
            super("setActionLabel", AddToEndSingleStrategy.class);
            this.label = label;
        }

        @Override
        public void apply(WhiteLabelSignatureView mvpView) {
            mvpView.setActionLabel(label);
        }
    }

    @Override
    public void setActionLabel(String label) {
        SetActionLabelCommand command = new SetActionLabelCommand(label);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (WhiteLabelSignatureView view : views) {
            view.setActionLabel(label);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The flag travels with the text and both are replayed together, so a view attached later gets
     * the last snackbar call again with the same isError value.
     */
    public class ShowSnackBarErrorCommand extends ViewCommand<WhiteLabelSignatureView> {
        public final String text;
        public final boolean isError;

        ShowSnackBarErrorCommand(String text, boolean isError) {
            super("showSnackBarError", AddToEndSingleStrategy.class);
            this.text = text;
            this.isError = isError;
        }

        @Override
        public void apply(WhiteLabelSignatureView mvpView) {
            mvpView.showSnackBarError(text, isError);
        }
    }

    @Override
    public void showSnackBarError(String text, boolean isError) {
        // Both arguments are captured before delivery, so the queued copy matches what attached
        // views received.
        ShowSnackBarErrorCommand command = new ShowSnackBarErrorCommand(text, isError);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (WhiteLabelSignatureView view : views) {
            view.showSnackBarError(text, isError);
        }

        viewCommands.afterApply(command);
    }

    public class ShowFeeHintCommand extends ViewCommand<WhiteLabelSignatureView> {
        public final String hint;

        ShowFeeHintCommand(String hint) {
            super("showFeeHint", AddToEndSingleStrategy.class);
            this.hint = hint;
        }

        @Override
        public void apply(WhiteLabelSignatureView mvpView) {
            mvpView.showFeeHint(hint);
        }
    }

    @Override
    public void showFeeHint(String hint) {
        ShowFeeHintCommand command = new ShowFeeHintCommand(hint);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (WhiteLabelSignatureView view : views) {
            view.showFeeHint(hint);
        }

        viewCommands.afterApply(command);
    }

    /**
     * A second showInputError replaces the first in the queue, so only the most recent message
     * survives for replay.
     */
    public class ShowInputErrorCommand extends ViewCommand<WhiteLabelSignatureView> {
        public final String message;

        ShowInputErrorCommand(String message) {
            super("showInputError", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(WhiteLabelSignatureView mvpView) {
            mvpView.showInputError(message);
        }
    }

    @Override
    public void showInputError(String message) {
        ShowInputErrorCommand command = new ShowInputErrorCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (WhiteLabelSignatureView view : views) {
            view.showInputError(message);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Only the last loading state is kept, so a view attaching mid-request sees the current flag,
     * not the earlier ones.
     */
    public class SetLoadingCommand extends ViewCommand<WhiteLabelSignatureView> {
        public final boolean loading;

        SetLoadingCommand(boolean loading) {
            super("setLoading", AddToEndSingleStrategy.class);
            this.loading = loading;
        }

        @Override
        public void apply(WhiteLabelSignatureView mvpView) {
            mvpView.setLoading(loading);
        }
    }

    @Override
    public void setLoading(boolean loading) {
        SetLoadingCommand command = new SetLoadingCommand(loading);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (WhiteLabelSignatureView view : views) {
            view.setLoading(loading);
        }

        viewCommands.afterApply(command);
    }

    /**
     * setText is queued like the setters, so an attaching view gets the last text pushed by the
     * presenter.
     */
    public class SetTextCommand extends ViewCommand<WhiteLabelSignatureView> {
        public final String text;

        SetTextCommand(String text) {
            super("setText", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(WhiteLabelSignatureView mvpView) {
            mvpView.setText(text);
        }
    }

    @Override
    public void setText(String text) {
        SetTextCommand command = new SetTextCommand(text);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (WhiteLabelSignatureView view : views) {
            view.setText(text);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Carries no arguments; at most one focus request waits in the queue, and it is replayed on
     * each attach.
     */
    public class FocusInputCommand extends ViewCommand<WhiteLabelSignatureView> {

        FocusInputCommand() {
            super("focusInput", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(WhiteLabelSignatureView mvpView) {
            mvpView.focusInput();
        }
    }

    @Override
    public void focusInput() {
        // Built with no data but still recorded first, so a focus request made before any view
        // attaches is kept.
        FocusInputCommand command = new FocusInputCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (WhiteLabelSignatureView view : views) {
            view.focusInput();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Replays only the last enabled value passed to setSaveEnabled.
     */
    public class SetSaveEnabledCommand extends ViewCommand<WhiteLabelSignatureView> {
        public final boolean enabled;

        SetSaveEnabledCommand(boolean enabled) {
            super("setSaveEnabled", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(WhiteLabelSignatureView mvpView) {
            mvpView.setSaveEnabled(enabled);
        }
    }

    @Override
    public void setSaveEnabled(boolean enabled) {
        SetSaveEnabledCommand command = new SetSaveEnabledCommand(enabled);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (WhiteLabelSignatureView view : views) {
            view.setSaveEnabled(enabled);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Stores the plain int; replay passes the exact last value, e.g. setMaxLength(11) then
     * setMaxLength(20) replays 20 only.
     */
    public class SetMaxLengthCommand extends ViewCommand<WhiteLabelSignatureView> {
        public final int maxLength;

        SetMaxLengthCommand(int maxLength) {
            super("setMaxLength", AddToEndSingleStrategy.class);
            this.maxLength = maxLength;
        }

        @Override
        public void apply(WhiteLabelSignatureView mvpView) {
            mvpView.setMaxLength(maxLength);
        }
    }

    @Override
    public void setMaxLength(int maxLength) {
        SetMaxLengthCommand command = new SetMaxLengthCommand(maxLength);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (WhiteLabelSignatureView view : views) {
            view.setMaxLength(maxLength);
        }

        viewCommands.afterApply(command);
    }

}
