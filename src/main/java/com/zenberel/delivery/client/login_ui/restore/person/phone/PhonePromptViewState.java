/*
 * Records every PhonePromptView call as a Moxy ViewCommand and forwards it to all attached views.
 * Each public method follows the same order: build the command, hand it to
 * viewCommands.beforeApply so the queue applies the command's strategy, stop if no view is
 * attached, otherwise call the method on every view, then call afterApply. Recording happens
 * before the attachment check, so calls made while detached are not lost, and the queue later
 * replays them to a view that attaches. Commands that share a tag replace each other, so only the
 * latest loading state and the latest submit state are kept.
 */
package com.zenberel.delivery.client.login_ui.restore.person.phone;

import java.util.Iterator;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class PhonePromptViewState extends MvpViewState implements PhonePromptView {

    /**
     * Carries the message so it can be replayed later. OneExecutionStateStrategy keeps the command
     * queued only until it has been applied once, so an error raised while detached appears once
     * on the next attach and not on later ones.
     */
    public class ShowErrorMessageCommand extends ViewCommand {

        public final String message;

        ShowErrorMessageCommand(String message) {
            super("showErrorMessage", OneExecutionStateStrategy.class);
            this.message = message;
        }

        public void invoke(PhonePromptView view) {
            view.showErrorMessage(this.message);
        }

        @Override
        public void apply(MvpView view) {
            invoke((PhonePromptView) view);
        }
    }

    @Override
    public void showErrorMessage(String message) {
        PhonePromptViewState.ShowErrorMessageCommand command = new PhonePromptViewState.ShowErrorMessageCommand(message);
        // This call must come before the hasNotView check, because it is what keeps the command
        // for replay when no view is attached yet.
        viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        // Every attached view receives the same call with the original argument; the command
        // object exists only for the queue.
        Iterator iterator = views.iterator();

        while (iterator.hasNext()) {
            PhonePromptView view = (PhonePromptView) iterator.next();
            view.showErrorMessage(message);
        }

        // For OneExecutionStateStrategy, afterApply removes the command once it has been applied;
        // the other strategies used here leave the queue as beforeApply set it.
        viewCommands.afterApply(command);
    }

    public class HideLoadingCommand extends ViewCommand {

        HideLoadingCommand() {
            // Uses the same "loading" tag as ShowLoadingCommand, so each replaces the other in the
            // queue. For example, showLoading then hideLoading while detached leaves only
            // hideLoading to replay.
            super("loading", AddToEndSingleTagStrategy.class);
        }

        public void invoke(PhonePromptView view) {
            view.hideLoading();
        }

        @Override
        public void apply(MvpView view) {
            invoke((PhonePromptView) view);
        }
    }

    @Override
    public void hideLoading() {
        PhonePromptViewState.HideLoadingCommand command = new PhonePromptViewState.HideLoadingCommand();
        viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = views.iterator();

        while (iterator.hasNext()) {
            PhonePromptView view = (PhonePromptView) iterator.next();
            view.hideLoading();
        }

        viewCommands.afterApply(command);
    }

    public class SetSubtitleCommand extends ViewCommand {

        public final String subtitle;

        SetSubtitleCommand(String subtitle) {
            // AddToEndSingleStrategy drops any earlier command of this class before adding this
            // one, so setSubtitle("A") then setSubtitle("B") replays only "B".
            super("setSubtitle", AddToEndSingleStrategy.class);
            this.subtitle = subtitle;
        }

        public void invoke(PhonePromptView view) {
            view.setSubtitle(this.subtitle);
        }

        @Override
        public void apply(MvpView view) {
            invoke((PhonePromptView) view);
        }
    }

    @Override
    public void setSubtitle(String subtitle) {
        PhonePromptViewState.SetSubtitleCommand command = new PhonePromptViewState.SetSubtitleCommand(
                subtitle);
        viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = views.iterator();

        while (iterator.hasNext()) {
            PhonePromptView view = (PhonePromptView) iterator.next();
            view.setSubtitle(subtitle);
        }

        viewCommands.afterApply(command);
    }

    public class SubmitActiveCommand extends ViewCommand {

        SubmitActiveCommand() {
            // Shares the "submitActive" tag with SubmitInactiveCommand, so the queue holds at most
            // one of the two and a reattached view gets the latest enabled state.
            super("submitActive", AddToEndSingleTagStrategy.class);
        }

        public void invoke(PhonePromptView view) {
            view.activateSubmit();
        }

        @Override
        public void apply(MvpView view) {
            invoke((PhonePromptView) view);
        }
    }

    @Override
    public void activateSubmit() {
        PhonePromptViewState.SubmitActiveCommand command = new PhonePromptViewState.SubmitActiveCommand();
        viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = views.iterator();

        while (iterator.hasNext()) {
            PhonePromptView view = (PhonePromptView) iterator.next();
            view.activateSubmit();
        }

        viewCommands.afterApply(command);
    }

    public class SubmitInactiveCommand extends ViewCommand {

        SubmitInactiveCommand() {
            // Uses the same tag as SubmitActiveCommand. With a different tag both commands would
            // survive in the queue and replay in the order they were queued.
            super("submitActive", AddToEndSingleTagStrategy.class);
        }

        public void invoke(PhonePromptView view) {
            view.deactivateSubmit();
        }

        @Override
        public void apply(MvpView view) {
            invoke((PhonePromptView) view);
        }
    }

    @Override
    public void deactivateSubmit() {
        PhonePromptViewState.SubmitInactiveCommand command = new PhonePromptViewState.SubmitInactiveCommand();
        viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = views.iterator();

        while (iterator.hasNext()) {
            PhonePromptView view = (PhonePromptView) iterator.next();
            view.deactivateSubmit();
        }

        viewCommands.afterApply(command);
    }

    public class SetTitleCommand extends ViewCommand {

        public final String title;

        SetTitleCommand(String title) {
            // As with SetSubtitleCommand, only the most recent title is kept for replay.
            super("setTitle", AddToEndSingleStrategy.class);
            this.title = title;
        }

        public void invoke(PhonePromptView view) {
            view.setTitle(this.title);
        }

        @Override
        public void apply(MvpView view) {
            invoke((PhonePromptView) view);
        }
    }

    @Override
    public void setTitle(String title) {
        PhonePromptViewState.SetTitleCommand command = new PhonePromptViewState.SetTitleCommand(title);
        viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = views.iterator();

        while (iterator.hasNext()) {
            PhonePromptView view = (PhonePromptView) iterator.next();
            view.setTitle(title);
        }

        viewCommands.afterApply(command);
    }

    public class ShowLoadingCommand extends ViewCommand {

        ShowLoadingCommand() {
            // Together with HideLoadingCommand under the "loading" tag, this keeps the loading
            // indicator in whichever state was set last.
            super("loading", AddToEndSingleTagStrategy.class);
        }

        public void invoke(PhonePromptView view) {
            view.showLoading();
        }

        @Override
        public void apply(MvpView view) {
            invoke((PhonePromptView) view);
        }
    }

    @Override
    public void showLoading() {
        PhonePromptViewState.ShowLoadingCommand command = new PhonePromptViewState.ShowLoadingCommand();
        viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = views.iterator();

        while (iterator.hasNext()) {
            PhonePromptView view = (PhonePromptView) iterator.next();
            view.showLoading();
        }

        viewCommands.afterApply(command);
    }
}
