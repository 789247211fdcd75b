/*
 * Sits between the code confirmation presenter and its views. Each PhoneConfirmationView call
 * becomes a command, is filed in the queue by its strategy, then reaches every attached view.
 * Views attached later get the kept commands replayed through apply. The description, code, code
 * length, code error, resend button and button state keep only their latest call, in order of last
 * call. showError is one-shot and leaves the queue once shown.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone_confirmation;

import com.zenberel.delivery.client.ui.registration.presentation.registration_step.FabButtonState;
import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Keeps the PhoneConfirmationView calls for views attached later (what Moxy's processor would generate).
 */
public class PhoneConfirmationView$$State extends MvpViewState<PhoneConfirmationView> implements PhoneConfirmationView {
    public class ShowErrorCommand extends ViewCommand<PhoneConfirmationView> {
        public final String text;

        ShowErrorCommand(String text) {
            // The message is shown once and is not repeated for a view attached later.
            super("showError", OneExecutionStateStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(PhoneConfirmationView mvpView) {
            mvpView.showError(text);
        }
    }

    @Override
    public void showError(String text) {
        ShowErrorCommand command = new ShowErrorCommand(text);
        // Filed before the no-view check, so an error raised while no view is attached waits for
        // the next view.
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PhoneConfirmationView view : views) {
            view.showError(text);
        }

        // Drops this one-shot command now that the views have shown it.
        viewCommands.afterApply(command);
    }

    public class SetDescriptionCommand extends ViewCommand<PhoneConfirmationView> {
        public final String text;

        SetDescriptionCommand(String text) {
            // Only the latest description is replayed to each later view.
            super("setDescription", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(PhoneConfirmationView mvpView) {
            mvpView.setDescription(text);
        }
    }

    @Override
    public void setDescription(String text) {
        SetDescriptionCommand command = new SetDescriptionCommand(text);
        viewCommands.beforeApply(command);

        // With no view attached, afterApply is skipped; this changes nothing here, as the
        // description is kept either way.
        if (hasNotView()) return;

        for (PhoneConfirmationView view : views) {
            view.setDescription(text);
        }

        viewCommands.afterApply(command);
    }

    public class ShowCodeErrorCommand extends ViewCommand<PhoneConfirmationView> {
        public final String errorText;

        ShowCodeErrorCommand(String errorText) {
            // The code error and clearCodeError are separate commands, each kept once at the
            // queue's end, and replay follows their last-call order. showCodeError("x") then
            // clearCodeError() restores a view with no error shown.
            super("showCodeError", AddToEndSingleStrategy.class);
            this.errorText = errorText;
        }

        @Override
        public void apply(PhoneConfirmationView mvpView) {
            mvpView.showCodeError(errorText);
        }
    }

    @Override
    public void showCodeError(String errorText) {
        ShowCodeErrorCommand command = new ShowCodeErrorCommand(errorText);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PhoneConfirmationView view : views) {
            view.showCodeError(errorText);
        }

        viewCommands.afterApply(command);
    }

    public class ClearCodeErrorCommand extends ViewCommand<PhoneConfirmationView> {

        ClearCodeErrorCommand() {
            // Takes no arguments; its place after any queued showCodeError is what hides the error
            // on replay.
            super("clearCodeError", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PhoneConfirmationView mvpView) {
            mvpView.clearCodeError();
        }
    }

    @Override
    public void clearCodeError() {
        ClearCodeErrorCommand command = new ClearCodeErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PhoneConfirmationView view : views) {
            view.clearCodeError();
        }

        viewCommands.afterApply(command);
    }

    public class SetCodeLengthCommand extends ViewCommand<PhoneConfirmationView> {
        public final int length;

        SetCodeLengthCommand(int length) {
            // Only the latest length is kept, but its queue place moves with each call.
            // setCodeLength(4), setCode("12"), setCodeLength(6) leaves setCode("12") then
            // setCodeLength(6), so a later view gets the code before the length.
            super("setCodeLength", AddToEndSingleStrategy.class);
            this.length = length;
        }

        @Override
        public void apply(PhoneConfirmationView mvpView) {
            mvpView.setCodeLength(length);
        }
    }

    @Override
    public void setCodeLength(int length) {
        SetCodeLengthCommand command = new SetCodeLengthCommand(length);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PhoneConfirmationView view : views) {
            // Every attached view gets the same length.
            view.setCodeLength(length);
        }

        viewCommands.afterApply(command);
    }

    public class SetCodeCommand extends ViewCommand<PhoneConfirmationView> {
        public final String text;

        SetCodeCommand(String text) {
            // Keeps only the code last set, so a recreated screen shows that code, not earlier
            // ones.
            super("setCode", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(PhoneConfirmationView mvpView) {
            mvpView.setCode(text);
        }
    }

    @Override
    public void setCode(String text) {
        SetCodeCommand command = new SetCodeCommand(text);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PhoneConfirmationView view : views) {
            view.setCode(text);
        }

        viewCommands.afterApply(command);
    }

    public class SetResendButtonCommand extends ViewCommand<PhoneConfirmationView> {
        public final String text;
        public final int color;

        /**
         * Text and color travel in one command, so a replay never pairs a new text with an old
         * color.
         */
        SetResendButtonCommand(String text, int color) {
            super("setResendButton", AddToEndSingleStrategy.class);
            this.text = text;
            this.color = color;
        }

        @Override
        public void apply(PhoneConfirmationView mvpView) {
            // Applies the stored text and color in one call.
            mvpView.setResendButton(text, color);
        }
    }

    @Override
    public void setResendButton(String text, int color) {
        SetResendButtonCommand command = new SetResendButtonCommand(text, color);
        // Each call replaces the queued pair, so only the latest text and color reach a later
        // view.
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PhoneConfirmationView view : views) {
            view.setResendButton(text, color);
        }

        viewCommands.afterApply(command);
    }

    public class SetFabButtonStateCommand extends ViewCommand<PhoneConfirmationView> {
        public final FabButtonState buttonState;

        SetFabButtonStateCommand(FabButtonState buttonState) {
            // The button state set last is restored on reattach.
            super("setFabButtonState", AddToEndSingleStrategy.class);
            this.buttonState = buttonState;
        }

        @Override
        public void apply(PhoneConfirmationView mvpView) {
            mvpView.setFabButtonState(buttonState);
        }
    }

    @Override
    public void setFabButtonState(FabButtonState buttonState) {
        SetFabButtonStateCommand command = new SetFabButtonStateCommand(buttonState);
        // Queued even with no view attached, so the next view starts with this state.
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PhoneConfirmationView view : views) {
            view.setFabButtonState(buttonState);
        }

        viewCommands.afterApply(command);
    }

}
