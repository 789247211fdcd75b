/*
 * Sits between the phone step presenter and its views. Each PhoneView call is wrapped in a
 * command, filed in the queue by its strategy, and forwarded to every attached view. A view
 * attached later receives the kept commands through their apply methods. Texts, the phone, the
 * button, the field error and the PDF prompt keep only their latest call. The snackbar, opening a
 * PDF and opening a link are one-shot and leave the queue once a view has run them.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone;

import com.zenberel.delivery.client.ui.registration.presentation.registration_step.FabButtonState;
import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Keeps the PhoneView calls for views attached later (what Moxy's processor would generate).
 */
public class PhoneView$$State extends MvpViewState<PhoneView> implements PhoneView {
    /**
     * Holds the title text for replay. A second setTitle replaces the first in the queue, so only
     * the current title is restored.
     */
    public class SetTitleCommand extends ViewCommand<PhoneView> {
        public final String text;

        SetTitleCommand(String text) {
            super("setTitle", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(PhoneView mvpView) {
            mvpView.setTitle(text);
        }
    }

    @Override
    public void setTitle(String text) {
        SetTitleCommand command = new SetTitleCommand(text);
        // Filing comes first, so the title survives a call made while no view is attached.
        viewCommands.beforeApply(command);

        // hasNotView covers both a missing and an empty view list; in either case the command
        // waits in the queue.
        if (hasNotView()) return;

        for (PhoneView view : views) {
            view.setTitle(text);
        }

        // No effect under AddToEndSingleStrategy; the title stays queued for later views.
        viewCommands.afterApply(command);
    }

    public class SetSubtitleCommand extends ViewCommand<PhoneView> {
        public final String text;

        SetSubtitleCommand(String text) {
            super("setSubtitle", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(PhoneView mvpView) {
            mvpView.setSubtitle(text);
        }
    }

    @Override
    public void setSubtitle(String text) {
        SetSubtitleCommand command = new SetSubtitleCommand(text);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PhoneView view : views) {
            view.setSubtitle(text);
        }

        viewCommands.afterApply(command);
    }

    public class SetPhoneCommand extends ViewCommand<PhoneView> {
        public final String text;

        SetPhoneCommand(String text) {
            // Only the last phone set is replayed, so a recreated screen shows the phone last set,
            // not earlier values.
            super("setPhone", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(PhoneView mvpView) {
            mvpView.setPhone(text);
        }
    }

    @Override
    public void setPhone(String text) {
        SetPhoneCommand command = new SetPhoneCommand(text);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PhoneView view : views) {
            view.setPhone(text);
        }

        viewCommands.afterApply(command);
    }

    public class SetEulaTextCommand extends ViewCommand<PhoneView> {
        public final String text;

        SetEulaTextCommand(String text) {
            // The EULA text is kept like the title: only the latest call is replayed, to each
            // later view.
            super("setEulaText", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(PhoneView mvpView) {
            mvpView.setEulaText(text);
        }
    }

    @Override
    public void setEulaText(String text) {
        SetEulaTextCommand command = new SetEulaTextCommand(text);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PhoneView view : views) {
            view.setEulaText(text);
        }

        viewCommands.afterApply(command);
    }

    public class SetFabButtonStateCommand extends ViewCommand<PhoneView> {
        public final FabButtonState buttonState;

        SetFabButtonStateCommand(FabButtonState buttonState) {
            // The button state set last is restored on reattach; earlier states are dropped from
            // the queue.
            super("setFabButtonState", AddToEndSingleStrategy.class);
            this.buttonState = buttonState;
        }

        @Override
        public void apply(PhoneView mvpView) {
            mvpView.setFabButtonState(buttonState);
        }
    }

    @Override
    public void setFabButtonState(FabButtonState buttonState) {
        SetFabButtonStateCommand command = new SetFabButtonStateCommand(buttonState);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PhoneView view : views) {
            view.setFabButtonState(buttonState);
        }

        viewCommands.afterApply(command);
    }

    public class ShowErrorSnackbarCommand extends ViewCommand<PhoneView> {
        public final String text;

        ShowErrorSnackbarCommand(String text) {
            // One-shot: shown by the views attached now, or by the first one to attach, then
            // dropped, so it never reappears.
            super("showErrorSnackbar", OneExecutionStateStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(PhoneView mvpView) {
            mvpView.showErrorSnackbar(text);
        }
    }

    @Override
    public void showErrorSnackbar(String text) {
        ShowErrorSnackbarCommand command = new ShowErrorSnackbarCommand(text);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PhoneView view : views) {
            view.showErrorSnackbar(text);
        }

        viewCommands.afterApply(command);
    }

    public class ShowFieldErrorCommand extends ViewCommand<PhoneView> {
        public final String errorText;

        ShowFieldErrorCommand(String errorText) {
            // The field error and clearError are separate commands, each kept once at the queue's
            // end, so their last-call order decides the replay. showFieldError("x") then
            // clearError() replays as show then clear, leaving no error.
            super("showFieldError", AddToEndSingleStrategy.class);
            this.errorText = errorText;
        }

        @Override
        public void apply(PhoneView mvpView) {
            mvpView.showFieldError(errorText);
        }
    }

    @Override
    public void showFieldError(String errorText) {
        ShowFieldErrorCommand command = new ShowFieldErrorCommand(errorText);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PhoneView view : views) {
            view.showFieldError(errorText);
        }

        viewCommands.afterApply(command);
    }

    public class ClearErrorCommand extends ViewCommand<PhoneView> {

        ClearErrorCommand() {
            // No arguments: only its place in the queue relative to showFieldError matters.
            super("clearError", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PhoneView mvpView) {
            mvpView.clearError();
        }
    }

    @Override
    public void clearError() {
        ClearErrorCommand command = new ClearErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PhoneView view : views) {
            view.clearError();
        }

        viewCommands.afterApply(command);
    }

    public class OpenPdfCommand extends ViewCommand<PhoneView> {
        public final String url;

        OpenPdfCommand(String url) {
            // One-shot, so the PDF opens once and is not opened again when the screen is
            // recreated.
            super("openPdf", OneExecutionStateStrategy.class);
            this.url = url;
        }

        @Override
        public void apply(PhoneView mvpView) {
            mvpView.openPdf(url);
        }
    }

    @Override
    public void openPdf(String url) {
        OpenPdfCommand command = new OpenPdfCommand(url);
        // Filed even with no view attached, so an open requested while no view is attached runs
        // when a view attaches.
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PhoneView view : views) {
            view.openPdf(url);
        }

        // Removes the one-shot command after the views have opened the url.
        viewCommands.afterApply(command);
    }

    public class ShowPdfViewerPromptCommand extends ViewCommand<PhoneView> {
        public final String message;
        public final String okButtonText;
        public final String cancelButtonText;

        /**
         * The three texts travel together, so a replay never mixes a new message with old button
         * labels.
         */
        ShowPdfViewerPromptCommand(String message, String okButtonText, String cancelButtonText) {
            // Unlike the one-shot calls, the prompt is kept: every later view is shown it again
            // with the latest message and button texts. Only a newer showPdfViewerPrompt call
            // replaces it.
            super("showPdfViewerPrompt", AddToEndSingleStrategy.class);
            this.message = message;
            this.okButtonText = okButtonText;
            this.cancelButtonText = cancelButtonText;
        }

        @Override
        public void apply(PhoneView mvpView) {
            // Replays the three stored values exactly as they were first passed.
            mvpView.showPdfViewerPrompt(message, okButtonText, cancelButtonText);
        }
    }

    @Override
    public void showPdfViewerPrompt(String message, String okButtonText, String cancelButtonText) {
        ShowPdfViewerPromptCommand command = new ShowPdfViewerPromptCommand(message, okButtonText, cancelButtonText);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PhoneView view : views) {
            view.showPdfViewerPrompt(message, okButtonText, cancelButtonText);
        }

        viewCommands.afterApply(command);
    }

    public class OpenLinkCommand extends ViewCommand<PhoneView> {
        public final String url;

        OpenLinkCommand(String url) {
            // One-shot like openPdf: the link is handed to views once and then dropped from the
            // queue.
            super("openLink", OneExecutionStateStrategy.class);
            this.url = url;
        }

        @Override
        public void apply(PhoneView mvpView) {
            // Runs the stored url only while the command is still queued, which for this strategy
            // means no view has taken it yet.
            mvpView.openLink(url);
        }
    }

    @Override
    public void openLink(String url) {
        OpenLinkCommand command = new OpenLinkCommand(url);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PhoneView view : views) {
            view.openLink(url);
        }

        viewCommands.afterApply(command);
    }

}
