/*
 * Implements TopUpAmountView for Moxy. Each view method wraps its arguments in a command,
 * registers it with the command queue, applies it to every attached view, and then lets the queue
 * finish it. The strategy on each command decides what is kept for replay when a view attaches
 * later. Under AddToEndSingleTagStrategy, commands that share a tag replace one another: "fab"
 * keeps only the latest of show, enable or disable, and "inputError" keeps only the latest of
 * showing or clearing the error. AddToEndSingleStrategy keeps the latest command of each class,
 * and exit runs once.
 */
package ru.mibetec.client.ui.top_up.amount;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class TopUpAmountViewState extends MvpViewState<TopUpAmountView> implements TopUpAmountView {
    @Override
    public void showFab() {
        TopUpAmountViewState.ShowFabCommand showFabCommand = new TopUpAmountViewState.ShowFabCommand();
        // beforeApply must come first: it records the command even when no view is attached, so a
        // view that attaches later still receives it from the queue.
        this.viewCommands.beforeApply(showFabCommand);
        if (this.hasNotView()) {
            return;
        }

        // The empty loop body is intentional; the update clause calls showFab() on each attached
        // view in turn.
        for (Iterator checkedView = this.views.iterator(); checkedView.hasNext(); ((TopUpAmountView) checkedView.next()).showFab()) {
        }

        // afterApply runs only when a view was present, and it lets the strategy drop commands
        // that should not be replayed.
        this.viewCommands.afterApply(showFabCommand);
    }

    @Override
    public void showErrorMessage(String text) {
        // The message is stored in the command so that it can be replayed later with the same
        // text.
        TopUpAmountViewState.ShowErrorMessageCommand showErrorMessageCommand = new TopUpAmountViewState.ShowErrorMessageCommand(text);
        this.viewCommands.beforeApply(showErrorMessageCommand);
        if (this.hasNotView()) {
            return;
        }

        for (Iterator checkedView = this.views.iterator(); checkedView.hasNext(); ((TopUpAmountView) checkedView.next()).showErrorMessage(text)) {
        }

        this.viewCommands.afterApply(showErrorMessageCommand);
    }

    @Override
    public void exit() {
        // ExitCommand uses OneExecutionStateStrategy. With no view attached, it waits in the
        // queue. After it has been applied once, afterApply removes it, so a reattached view does
        // not exit again.
        TopUpAmountViewState.ExitCommand exitCommand = new TopUpAmountViewState.ExitCommand();
        this.viewCommands.beforeApply(exitCommand);
        if (this.hasNotView()) {
            return;
        }

        for (Iterator checkedView = this.views.iterator(); checkedView.hasNext(); ((TopUpAmountView) checkedView.next()).exit()) {
        }

        this.viewCommands.afterApply(exitCommand);
    }

    @Override
    public void showInputError(String text) {
        // Shares the "inputError" tag with ClearInputErrorCommand, so queuing it removes a queued
        // clear, and vice versa; a reattached view sees only the latest of the two.
        TopUpAmountViewState.ShowInputErrorCommand showInputErrorCommand = new TopUpAmountViewState.ShowInputErrorCommand(text);
        this.viewCommands.beforeApply(showInputErrorCommand);
        if (this.hasNotView()) {
            return;
        }

        for (Iterator checkedView = this.views.iterator(); checkedView.hasNext(); ((TopUpAmountView) checkedView.next()).showInputError(text)) {
        }

        this.viewCommands.afterApply(showInputErrorCommand);
    }

    @Override
    public void setSubtitle(String text) {
        // AddToEndSingleStrategy replaces any earlier queued SetSubtitleCommand, so only the most
        // recent subtitle is replayed.
        TopUpAmountViewState.SetSubtitleCommand setSubtitleCommand = new TopUpAmountViewState.SetSubtitleCommand(text);
        this.viewCommands.beforeApply(setSubtitleCommand);
        if (this.hasNotView()) {
            return;
        }

        for (Iterator checkedView = this.views.iterator(); checkedView.hasNext(); ((TopUpAmountView) checkedView.next()).setSubtitle(text)) {
        }

        this.viewCommands.afterApply(setSubtitleCommand);
    }

    @Override
    public void disableFab() {
        // Show, enable and disable all use the "fab" tag. For example, showFab() then disableFab()
        // leaves only DisableFabCommand in the queue, so a view attaching afterwards is disabled
        // but never receives showFab().
        TopUpAmountViewState.DisableFabCommand disableFabCommand = new TopUpAmountViewState.DisableFabCommand();
        this.viewCommands.beforeApply(disableFabCommand);
        if (this.hasNotView()) {
            return;
        }

        for (Iterator checkedView = this.views.iterator(); checkedView.hasNext(); ((TopUpAmountView) checkedView.next()).disableFab()) {
        }

        this.viewCommands.afterApply(disableFabCommand);
    }

    @Override
    public void hideKeyboard() {
        // Has its own "keyboard" tag, so repeated calls keep a single queued command, and a view
        // attaching later also hides its keyboard.
        TopUpAmountViewState.HideKeyboardCommand hideKeyboardCommand = new TopUpAmountViewState.HideKeyboardCommand();
        this.viewCommands.beforeApply(hideKeyboardCommand);
        if (this.hasNotView()) {
            return;
        }

        for (Iterator checkedView = this.views.iterator(); checkedView.hasNext(); ((TopUpAmountView) checkedView.next()).hideKeyboard()) {
        }

        this.viewCommands.afterApply(hideKeyboardCommand);
    }

    @Override
    public void clearInputError() {
        // Clearing displaces a queued ShowInputErrorCommand through the shared "inputError" tag,
        // so a cleared error is not replayed.
        TopUpAmountViewState.ClearInputErrorCommand clearInputErrorCommand = new TopUpAmountViewState.ClearInputErrorCommand();
        this.viewCommands.beforeApply(clearInputErrorCommand);
        if (this.hasNotView()) {
            return;
        }

        for (Iterator checkedView = this.views.iterator(); checkedView.hasNext(); ((TopUpAmountView) checkedView.next()).clearInputError()) {
        }

        this.viewCommands.afterApply(clearInputErrorCommand);
    }

    @Override
    public void setUserInput(String text) {
        // Only the latest input text is kept for replay; for example, setUserInput("1") then
        // setUserInput("10") replays just "10".
        TopUpAmountViewState.SetUserInputCommand setUserInputCommand = new TopUpAmountViewState.SetUserInputCommand(text);
        this.viewCommands.beforeApply(setUserInputCommand);
        if (this.hasNotView()) {
            return;
        }

        for (Iterator checkedView = this.views.iterator(); checkedView.hasNext(); ((TopUpAmountView) checkedView.next()).setUserInput(text)) {
        }

        this.viewCommands.afterApply(setUserInputCommand);
    }

    @Override
    public void enableFab() {
        // Replaces any queued show or disable command for the fab, because all three share the
        // same tag.
        TopUpAmountViewState.EnableFabCommand enableFabCommand = new TopUpAmountViewState.EnableFabCommand();
        this.viewCommands.beforeApply(enableFabCommand);
        if (this.hasNotView()) {
            return;
        }

        for (Iterator checkedView = this.views.iterator(); checkedView.hasNext(); ((TopUpAmountView) checkedView.next()).enableFab()) {
        }

        this.viewCommands.afterApply(enableFabCommand);
    }

    @Override
    public void setTitle(String text) {
        // Only the latest title is kept; the text lives in the command's public final field.
        TopUpAmountViewState.SetTitleCommand setTitleCommand = new TopUpAmountViewState.SetTitleCommand(text);
        this.viewCommands.beforeApply(setTitleCommand);
        if (this.hasNotView()) {
            return;
        }

        for (Iterator checkedView = this.views.iterator(); checkedView.hasNext(); ((TopUpAmountView) checkedView.next()).setTitle(text)) {
        }

        this.viewCommands.afterApply(setTitleCommand);
    }

    /**
     * The string passed to super is the tag that AddToEndSingleTagStrategy matches on; the
     * strategy class decides how the queue handles the command.
     */
    public class HideKeyboardCommand extends ViewCommand<TopUpAmountView> {
        HideKeyboardCommand() {
            super("keyboard", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(TopUpAmountView mvpView) {
            mvpView.hideKeyboard();
        }
    }

    public class ClearInputErrorCommand extends ViewCommand<TopUpAmountView> {
        ClearInputErrorCommand() {
            super("inputError", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(TopUpAmountView mvpView) {
            mvpView.clearInputError();
        }
    }

    public class SetSubtitleCommand extends ViewCommand<TopUpAmountView> {
        /**
         * Holds the subtitle passed to setSubtitle; apply() hands it to the view unchanged.
         */
        public final String text;

        SetSubtitleCommand(String text) {
            super("setSubtitle", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(TopUpAmountView mvpView) {
            mvpView.setSubtitle(text);
        }
    }

    public class SetTitleCommand extends ViewCommand<TopUpAmountView> {
        public final String text;

        SetTitleCommand(String text) {
            super("setTitle", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(TopUpAmountView mvpView) {
            mvpView.setTitle(text);
        }
    }

    public class SetUserInputCommand extends ViewCommand<TopUpAmountView> {
        public final String text;

        SetUserInputCommand(String text) {
            super("setUserInput", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(TopUpAmountView mvpView) {
            mvpView.setUserInput(text);
        }
    }

    public class ShowInputErrorCommand extends ViewCommand<TopUpAmountView> {
        public final String text;

        ShowInputErrorCommand(String text) {
            // The tag matches the one in ClearInputErrorCommand, which is what makes the two
            // replace each other.
            super("inputError", AddToEndSingleTagStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(TopUpAmountView mvpView) {
            mvpView.showInputError(text);
        }
    }

    public class EnableFabCommand extends ViewCommand<TopUpAmountView> {
        EnableFabCommand() {
            super("fab", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(TopUpAmountView mvpView) {
            mvpView.enableFab();
        }
    }

    public class DisableFabCommand extends ViewCommand<TopUpAmountView> {
        DisableFabCommand() {
            super("fab", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(TopUpAmountView mvpView) {
            mvpView.disableFab();
        }
    }

    public class ExitCommand extends ViewCommand<TopUpAmountView> {
        ExitCommand() {
            super("exit", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TopUpAmountView mvpView) {
            mvpView.exit();
        }
    }

    public class ShowErrorMessageCommand extends ViewCommand<TopUpAmountView> {
        public final String text;

        ShowErrorMessageCommand(String text) {
            // Has its own class-based slot, so a later showErrorMessage replaces it, but
            // clearInputError does not.
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(TopUpAmountView mvpView) {
            mvpView.showErrorMessage(text);
        }
    }

    public class ShowFabCommand extends ViewCommand<TopUpAmountView> {
        ShowFabCommand() {
            // The third user of the "fab" tag, alongside EnableFabCommand and DisableFabCommand.
            super("fab", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(TopUpAmountView mvpView) {
            mvpView.showFab();
        }
    }
}
