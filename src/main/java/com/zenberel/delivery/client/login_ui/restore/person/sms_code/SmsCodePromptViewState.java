/*
 * Records every SmsCodeView call as a Moxy ViewCommand and forwards it to each attached view, so a
 * view that attaches later gets the screen state rebuilt from the queue. Each public method builds
 * its command, passes it to viewCommands.beforeApply, and returns if no view is attached;
 * otherwise it calls every view and then afterApply. The strategies decide what survives in the
 * queue. Paired commands share a tag and replace each other, value setters keep only their latest
 * call, and clearCode and showErrorMessage are delivered once.
 */
package com.zenberel.delivery.client.login_ui.restore.person.sms_code;

import java.util.Iterator;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Implements SmsCodeView so a presenter can call it like a view whether or not a view is attached.
 */
public class SmsCodePromptViewState extends MvpViewState implements SmsCodeView {

    public class ClearInputErrorCommand extends ViewCommand {

        ClearInputErrorCommand() {
            // Shares the "inputError" tag with ShowInputErrorCommand, so the queue keeps only the
            // later of the two. For example, showInputError("Wrong code") then clearInputError()
            // while detached replays just the clear.
            super("inputError", AddToEndSingleTagStrategy.class);
        }

        public void invoke(SmsCodeView view) {
            view.clearInputError();
        }

        @Override
        public void apply(MvpView view) {
            // Moxy calls apply with a generic MvpView when replaying, and the cast assumes that
            // only SmsCodeView instances attach to this state.
            invoke((SmsCodeView) view);
        }
    }

    @Override
    public void clearInputError() {
        SmsCodePromptViewState.ClearInputErrorCommand command = new SmsCodePromptViewState.ClearInputErrorCommand();
        // Recording comes first so the command is kept even when no view is attached. Moving it
        // after the hasNotView return would lose calls made while detached.
        viewCommands.beforeApply(command);
        // When nothing is attached the method ends after recording, so afterApply does not run and
        // one-shot commands stay queued until a view attaches.
        if (this.hasNotView()) {
            return;
        }

        // Each attached view is called directly with the same argument; the command object serves
        // only the queue.
        Iterator iterator = views.iterator();

        while (iterator.hasNext()) {
            // This cast relies on every entry in views being an SmsCodeView; any other attached
            // view would throw ClassCastException here.
            SmsCodeView view = (SmsCodeView) iterator.next();
            view.clearInputError();
        }

        // Lets the strategy finish its work; for the one-shot commands in this class, it removes
        // the command once it has been delivered.
        viewCommands.afterApply(command);
    }

    public class SetResendTextCommand extends ViewCommand {

        public final String resendText;

        SetResendTextCommand(String resendText) {
            // AddToEndSingleStrategy replaces any earlier SetResendTextCommand, so only the newest
            // resend text is replayed.
            super("setResendText", AddToEndSingleStrategy.class);
            this.resendText = resendText;
        }

        public void invoke(SmsCodeView view) {
            view.setResendText(this.resendText);
        }

        @Override
        public void apply(MvpView view) {
            invoke((SmsCodeView) view);
        }
    }

    @Override
    public void setResendText(String resendText) {
        SmsCodePromptViewState.SetResendTextCommand command = new SmsCodePromptViewState.SetResendTextCommand(
                resendText);
        viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = views.iterator();

        while (iterator.hasNext()) {
            SmsCodeView view = (SmsCodeView) iterator.next();
            view.setResendText(resendText);
        }

        viewCommands.afterApply(command);
    }

    public class ClearCodeCommand extends ViewCommand {

        ClearCodeCommand() {
            // With OneExecutionStateStrategy, clearing the code is delivered once, either to the
            // current views or to the next view that attaches, and is then dropped, so a later
            // reattach does not clear the code again.
            super("clearCode", OneExecutionStateStrategy.class);
        }

        public void invoke(SmsCodeView view) {
            view.clearCode();
        }

        @Override
        public void apply(MvpView view) {
            invoke((SmsCodeView) view);
        }
    }

    @Override
    public void clearCode() {
        // The command carries no data, because the call itself is all there is to replay.
        SmsCodePromptViewState.ClearCodeCommand command = new SmsCodePromptViewState.ClearCodeCommand();
        viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = views.iterator();

        while (iterator.hasNext()) {
            SmsCodeView view = (SmsCodeView) iterator.next();
            view.clearCode();
        }

        viewCommands.afterApply(command);
    }

    public class ShowResendActiveCommand extends ViewCommand {

        ShowResendActiveCommand() {
            // "resendActive" is shared with HideResendActiveCommand, so the replayed resend state
            // is whichever of show or hide ran last.
            super("resendActive", AddToEndSingleTagStrategy.class);
        }

        public void invoke(SmsCodeView view) {
            view.showResendActive();
        }

        @Override
        public void apply(MvpView view) {
            invoke((SmsCodeView) view);
        }
    }

    public class HideResendActiveCommand extends ViewCommand {

        HideResendActiveCommand() {
            // Must keep the same tag as ShowResendActiveCommand. With distinct tags both commands
            // would stay queued and replay in their original order.
            super("resendActive", AddToEndSingleTagStrategy.class);
        }

        public void invoke(SmsCodeView view) {
            view.hideResendActive();
        }

        @Override
        public void apply(MvpView view) {
            invoke((SmsCodeView) view);
        }
    }

    public class ShowErrorMessageCommand extends ViewCommand {

        public final String message;

        ShowErrorMessageCommand(String message) {
            // Delivered once like ClearCodeCommand, so an error message is not shown again each
            // time a view reattaches.
            super("showErrorMessage", OneExecutionStateStrategy.class);
            this.message = message;
        }

        public void invoke(SmsCodeView view) {
            view.showErrorMessage(this.message);
        }

        @Override
        public void apply(MvpView view) {
            invoke((SmsCodeView) view);
        }
    }

    public class HideLoadingCommand extends ViewCommand {

        HideLoadingCommand() {
            // Pairs with ShowLoadingCommand under the "loading" tag, so only the last loading call
            // is replayed.
            super("loading", AddToEndSingleTagStrategy.class);
        }

        public void invoke(SmsCodeView view) {
            view.hideLoading();
        }

        @Override
        public void apply(MvpView view) {
            invoke((SmsCodeView) view);
        }
    }

    @Override
    public void hideResendActive() {
        SmsCodePromptViewState.HideResendActiveCommand command = new SmsCodePromptViewState.HideResendActiveCommand();
        viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = views.iterator();

        while (iterator.hasNext()) {
            SmsCodeView view = (SmsCodeView) iterator.next();
            view.hideResendActive();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showErrorMessage(String message) {
        SmsCodePromptViewState.ShowErrorMessageCommand command = new SmsCodePromptViewState.ShowErrorMessageCommand(
                message);
        viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = views.iterator();

        while (iterator.hasNext()) {
            SmsCodeView view = (SmsCodeView) iterator.next();
            view.showErrorMessage(message);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideLoading() {
        SmsCodePromptViewState.HideLoadingCommand command = new SmsCodePromptViewState.HideLoadingCommand();
        viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = views.iterator();

        while (iterator.hasNext()) {
            SmsCodeView view = (SmsCodeView) iterator.next();
            view.hideLoading();
        }

        viewCommands.afterApply(command);
    }

    public class ShowInputErrorCommand extends ViewCommand {

        /**
         * The message is stored with the command, so a view that attaches later sees the same
         * error text.
         */
        public final String errorMessage;

        ShowInputErrorCommand(String errorMessage) {
            // Shares "inputError" with ClearInputErrorCommand. Repeated showInputError calls also
            // replace each other, so only the newest error text survives.
            super("inputError", AddToEndSingleTagStrategy.class);
            this.errorMessage = errorMessage;
        }

        public void invoke(SmsCodeView view) {
            view.showInputError(this.errorMessage);
        }

        @Override
        public void apply(MvpView view) {
            invoke((SmsCodeView) view);
        }
    }

    @Override
    public void showInputError(String errorMessage) {
        SmsCodePromptViewState.ShowInputErrorCommand command = new SmsCodePromptViewState.ShowInputErrorCommand(
                errorMessage);
        viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = views.iterator();

        while (iterator.hasNext()) {
            SmsCodeView view = (SmsCodeView) iterator.next();
            view.showInputError(errorMessage);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showResendActive() {
        SmsCodePromptViewState.ShowResendActiveCommand command = new SmsCodePromptViewState.ShowResendActiveCommand();
        viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = views.iterator();

        while (iterator.hasNext()) {
            SmsCodeView view = (SmsCodeView) iterator.next();
            view.showResendActive();
        }

        viewCommands.afterApply(command);
    }

    public class SetSubtitleCommand extends ViewCommand {

        public final String subtitle;

        SetSubtitleCommand(String subtitle) {
            // Only the latest subtitle is kept for replay.
            super("setSubtitle", AddToEndSingleStrategy.class);
            this.subtitle = subtitle;
        }

        public void invoke(SmsCodeView view) {
            view.setSubtitle(this.subtitle);
        }

        @Override
        public void apply(MvpView view) {
            invoke((SmsCodeView) view);
        }
    }

    @Override
    public void setSubtitle(String subtitle) {
        SmsCodePromptViewState.SetSubtitleCommand command = new SmsCodePromptViewState.SetSubtitleCommand(
                subtitle);
        viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = views.iterator();

        while (iterator.hasNext()) {
            SmsCodeView view = (SmsCodeView) iterator.next();
            view.setSubtitle(subtitle);
        }

        viewCommands.afterApply(command);
    }

    public class SubmitActiveCommand extends ViewCommand {

        SubmitActiveCommand() {
            // The "submitActive" tag is shared with SubmitInactiveCommand, so submit is replayed
            // as enabled or disabled according to the last call.
            super("submitActive", AddToEndSingleTagStrategy.class);
        }

        public void invoke(SmsCodeView view) {
            view.activateSubmit();
        }

        @Override
        public void apply(MvpView view) {
            invoke((SmsCodeView) view);
        }
    }

    @Override
    public void activateSubmit() {
        SmsCodePromptViewState.SubmitActiveCommand command = new SmsCodePromptViewState.SubmitActiveCommand();
        viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = views.iterator();

        while (iterator.hasNext()) {
            SmsCodeView view = (SmsCodeView) iterator.next();
            view.activateSubmit();
        }

        viewCommands.afterApply(command);
    }

    public class SubmitInactiveCommand extends ViewCommand {

        SubmitInactiveCommand() {
            // Uses the same tag as SubmitActiveCommand, so activateSubmit then deactivateSubmit
            // while detached leaves only this command queued.
            super("submitActive", AddToEndSingleTagStrategy.class);
        }

        public void invoke(SmsCodeView view) {
            view.deactivateSubmit();
        }

        @Override
        public void apply(MvpView view) {
            invoke((SmsCodeView) view);
        }
    }

    @Override
    public void deactivateSubmit() {
        SmsCodePromptViewState.SubmitInactiveCommand command = new SmsCodePromptViewState.SubmitInactiveCommand();
        viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = views.iterator();

        while (iterator.hasNext()) {
            SmsCodeView view = (SmsCodeView) iterator.next();
            view.deactivateSubmit();
        }

        viewCommands.afterApply(command);
    }

    public class SetTitleCommand extends ViewCommand {

        public final String title;

        SetTitleCommand(String title) {
            // Only the latest title is kept for replay.
            super("setTitle", AddToEndSingleStrategy.class);
            this.title = title;
        }

        public void invoke(SmsCodeView view) {
            view.setTitle(this.title);
        }

        @Override
        public void apply(MvpView view) {
            invoke((SmsCodeView) view);
        }
    }

    @Override
    public void setTitle(String title) {
        SmsCodePromptViewState.SetTitleCommand command = new SmsCodePromptViewState.SetTitleCommand(title);
        viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = views.iterator();

        while (iterator.hasNext()) {
            SmsCodeView view = (SmsCodeView) iterator.next();
            view.setTitle(title);
        }

        viewCommands.afterApply(command);
    }

    public class ShowLoadingCommand extends ViewCommand {

        ShowLoadingCommand() {
            // Together with HideLoadingCommand under "loading", the loading indicator is replayed
            // in its last requested state.
            super("loading", AddToEndSingleTagStrategy.class);
        }

        public void invoke(SmsCodeView view) {
            view.showLoading();
        }

        @Override
        public void apply(MvpView view) {
            invoke((SmsCodeView) view);
        }
    }

    @Override
    public void showLoading() {
        SmsCodePromptViewState.ShowLoadingCommand command = new SmsCodePromptViewState.ShowLoadingCommand();
        viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = views.iterator();

        while (iterator.hasNext()) {
            SmsCodeView view = (SmsCodeView) iterator.next();
            view.showLoading();
        }

        viewCommands.afterApply(command);
    }

    public class SetTargetCodeLengthCommand extends ViewCommand {

        /**
         * The int is held by value, so the replayed length is the one passed at call time.
         */
        public final int targetCodeLength;

        SetTargetCodeLengthCommand(int targetCodeLength) {
            // AddToEndSingleStrategy replaces earlier commands of this class. For example,
            // setTargetCodeLength(4) then setTargetCodeLength(6) while detached replays only 6.
            super("setTargetCodeLenght", AddToEndSingleStrategy.class);
            this.targetCodeLength = targetCodeLength;
        }

        public void invoke(SmsCodeView view) {
            view.setTargetCodeLength(this.targetCodeLength);
        }

        @Override
        public void apply(MvpView view) {
            invoke((SmsCodeView) view);
        }
    }

    /**
     * len goes unchanged to every attached view and into the queued command, and no range check is
     * made here.
     */
    @Override
    public void setTargetCodeLength(int len) {
        SmsCodePromptViewState.SetTargetCodeLengthCommand command = new SmsCodePromptViewState.SetTargetCodeLengthCommand(
                len);
        viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = views.iterator();

        while (iterator.hasNext()) {
            SmsCodeView view = (SmsCodeView) iterator.next();
            view.setTargetCodeLength(len);
        }

        viewCommands.afterApply(command);
    }
}
