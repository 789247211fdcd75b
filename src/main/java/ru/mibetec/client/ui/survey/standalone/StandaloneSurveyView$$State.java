/*
 * Records each StandaloneSurveyView call as a ViewCommand so that Moxy can replay it to views that
 * attach later, and also passes the call to the views attached now. Every public method follows
 * the same order: build the command, give it to viewCommands.beforeApply so its strategy updates
 * the queue, return early if no view is attached, call the method on every view, then call
 * afterApply. All calls except closeScreen and showErrorSnackbar use AddToEndSingleStrategy, so
 * the queue keeps only the latest call of each command class. Those two use
 * OneExecutionStateStrategy and run only once. The views list and the viewCommands queue come from
 * MvpViewState.
 */
package ru.mibetec.client.ui.survey.standalone;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import ru.mibetec.model.survey.local.Survey;

/**
 * Keeps the StandaloneSurveyView calls for views attached later (what Moxy's processor would generate).
 */
public class StandaloneSurveyView$$State extends MvpViewState<StandaloneSurveyView> implements StandaloneSurveyView {
    /**
     * Keeps the title for replay. The string passed to super names the view method, and the
     * strategy class decides how the queue treats the command.
     */
    public class SetTitleCommand extends ViewCommand<StandaloneSurveyView> {
        public final CharSequence title;

        SetTitleCommand(CharSequence title) {
            // With AddToEndSingleStrategy, a new SetTitleCommand removes the SetTitleCommand
            // already queued and goes to the end. After setTitle("A") and then setTitle("B"), a
            // view that attaches later receives only "B".
            super("setTitle", AddToEndSingleStrategy.class);
            this.title = title;
        }

        /**
         * Runs when Moxy replays the queue to a view that attaches, and passes the title that was
         * stored at call time.
         */
        @Override
        public void apply(StandaloneSurveyView mvpView) {
            mvpView.setTitle(title);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        SetTitleCommand command = new SetTitleCommand(title);
        // The command is queued before the attached-view check, so the call is remembered even
        // while no view is attached.
        viewCommands.beforeApply(command);

        // With no view attached, this return skips afterApply. For the one-execution commands
        // below, that leaves the command queued until a view attaches.
        if (hasNotView()) return;

        // Attached views get the call directly. The queue serves only views that attach later.
        for (StandaloneSurveyView view : views) {
            view.setTitle(title);
        }

        // Lets the strategy act after delivery. OneExecutionStateStrategy removes its command
        // here, while AddToEndSingleStrategy keeps it for later views.
        viewCommands.afterApply(command);
    }

    public class SetSubtitleCommand extends ViewCommand<StandaloneSurveyView> {
        /**
         * Holds the subtitle text, despite the field's name.
         */
        public final CharSequence title;

        SetSubtitleCommand(CharSequence title) {
            super("setSubtitle", AddToEndSingleStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(StandaloneSurveyView mvpView) {
            mvpView.setSubtitle(title);
        }
    }

    @Override
    public void setSubtitle(CharSequence title) {
        SetSubtitleCommand command = new SetSubtitleCommand(title);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (StandaloneSurveyView view : views) {
            view.setSubtitle(title);
        }

        viewCommands.afterApply(command);
    }

    /**
     * ShowErrorMessageCommand and HideErrorMessageCommand are different classes, so
     * hideErrorMessage does not remove this command. It is queued after it, and replay shows the
     * message and then hides it.
     */
    public class ShowErrorMessageCommand extends ViewCommand<StandaloneSurveyView> {
        public final CharSequence message;

        ShowErrorMessageCommand(CharSequence message) {
            super("showErrorMessage", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(StandaloneSurveyView mvpView) {
            mvpView.showErrorMessage(message);
        }
    }

    @Override
    public void showErrorMessage(CharSequence message) {
        ShowErrorMessageCommand command = new ShowErrorMessageCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (StandaloneSurveyView view : views) {
            view.showErrorMessage(message);
        }

        viewCommands.afterApply(command);
    }

    public class HideErrorMessageCommand extends ViewCommand<StandaloneSurveyView> {

        HideErrorMessageCommand() {
            super("hideErrorMessage", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(StandaloneSurveyView mvpView) {
            mvpView.hideErrorMessage();
        }
    }

    @Override
    public void hideErrorMessage() {
        HideErrorMessageCommand command = new HideErrorMessageCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (StandaloneSurveyView view : views) {
            view.hideErrorMessage();
        }

        viewCommands.afterApply(command);
    }

    /**
     * ShowLoadingCommand and HideLoadingCommand never replace each other, so their order in the
     * queue decides the replayed state. Example: showLoading, hideLoading, showLoading gives
     * [Show], then [Show, Hide], then [Hide, Show], because the second showLoading removes the
     * first. A new view therefore ends up showing loading.
     */
    public class ShowLoadingCommand extends ViewCommand<StandaloneSurveyView> {

        ShowLoadingCommand() {
            super("showLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(StandaloneSurveyView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (StandaloneSurveyView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(command);
    }

    public class HideLoadingCommand extends ViewCommand<StandaloneSurveyView> {

        HideLoadingCommand() {
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(StandaloneSurveyView mvpView) {
            mvpView.hideLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (StandaloneSurveyView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(command);
    }

    public class ShowSurveyCommand extends ViewCommand<StandaloneSurveyView> {
        public final String header;
        public final String description;
        /**
         * The command stores the Survey object itself and passes that same object again on every
         * replay.
         */
        public final Survey selectionState;

        ShowSurveyCommand(String header, String description, Survey selectionState) {
            super("showSurvey", AddToEndSingleStrategy.class);
            this.header = header;
            this.description = description;
            this.selectionState = selectionState;
        }

        @Override
        public void apply(StandaloneSurveyView mvpView) {
            mvpView.showSurvey(header, description, selectionState);
        }
    }

    @Override
    public void showSurvey(String header, String description, Survey selectionState) {
        ShowSurveyCommand command = new ShowSurveyCommand(header, description, selectionState);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (StandaloneSurveyView view : views) {
            view.showSurvey(header, description, selectionState);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Like the other show/hide pairs, showSurvey and hideSurvey stay queued side by side, and
     * whichever was called last wins on replay.
     */
    public class HideSurveyCommand extends ViewCommand<StandaloneSurveyView> {

        HideSurveyCommand() {
            super("hideSurvey", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(StandaloneSurveyView mvpView) {
            mvpView.hideSurvey();
        }
    }

    @Override
    public void hideSurvey() {
        HideSurveyCommand command = new HideSurveyCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (StandaloneSurveyView view : views) {
            view.hideSurvey();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Enabling, disabling, showing and hiding the submit button are four independent command
     * classes. A new view replays the latest of each, in the order in which they were last called.
     */
    public class DisableSubmitButtonCommand extends ViewCommand<StandaloneSurveyView> {

        DisableSubmitButtonCommand() {
            super("disableSubmitButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(StandaloneSurveyView mvpView) {
            mvpView.disableSubmitButton();
        }
    }

    @Override
    public void disableSubmitButton() {
        DisableSubmitButtonCommand command = new DisableSubmitButtonCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (StandaloneSurveyView view : views) {
            view.disableSubmitButton();
        }

        viewCommands.afterApply(command);
    }

    public class EnableSubmitButtonCommand extends ViewCommand<StandaloneSurveyView> {

        EnableSubmitButtonCommand() {
            super("enableSubmitButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(StandaloneSurveyView mvpView) {
            mvpView.enableSubmitButton();
        }
    }

    @Override
    public void enableSubmitButton() {
        EnableSubmitButtonCommand command = new EnableSubmitButtonCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (StandaloneSurveyView view : views) {
            view.enableSubmitButton();
        }

        viewCommands.afterApply(command);
    }

    public class ShowSubmitButtonCommand extends ViewCommand<StandaloneSurveyView> {

        ShowSubmitButtonCommand() {
            super("showSubmitButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(StandaloneSurveyView mvpView) {
            mvpView.showSubmitButton();
        }
    }

    @Override
    public void showSubmitButton() {
        ShowSubmitButtonCommand command = new ShowSubmitButtonCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (StandaloneSurveyView view : views) {
            view.showSubmitButton();
        }

        viewCommands.afterApply(command);
    }

    public class HideSubmitButtonCommand extends ViewCommand<StandaloneSurveyView> {

        HideSubmitButtonCommand() {
            super("hideSubmitButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(StandaloneSurveyView mvpView) {
            mvpView.hideSubmitButton();
        }
    }

    @Override
    public void hideSubmitButton() {
        HideSubmitButtonCommand command = new HideSubmitButtonCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (StandaloneSurveyView view : views) {
            view.hideSubmitButton();
        }

        viewCommands.afterApply(command);
    }

    /**
     * If blockTouches is never followed by enableTouches, every view that attaches later is also
     * replayed as blocked.
     */
    public class BlockTouchesCommand extends ViewCommand<StandaloneSurveyView> {

        BlockTouchesCommand() {
            super("blockTouches", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(StandaloneSurveyView mvpView) {
            mvpView.blockTouches();
        }
    }

    @Override
    public void blockTouches() {
        BlockTouchesCommand command = new BlockTouchesCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (StandaloneSurveyView view : views) {
            view.blockTouches();
        }

        viewCommands.afterApply(command);
    }

    public class EnableTouchesCommand extends ViewCommand<StandaloneSurveyView> {

        EnableTouchesCommand() {
            super("enableTouches", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(StandaloneSurveyView mvpView) {
            mvpView.enableTouches();
        }
    }

    @Override
    public void enableTouches() {
        EnableTouchesCommand command = new EnableTouchesCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (StandaloneSurveyView view : views) {
            view.enableTouches();
        }

        viewCommands.afterApply(command);
    }

    public class CloseScreenCommand extends ViewCommand<StandaloneSurveyView> {

        CloseScreenCommand() {
            // With OneExecutionStateStrategy, the close is delivered once, either now or to the
            // next view that attaches. It is then dropped and not replayed.
            super("closeScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(StandaloneSurveyView mvpView) {
            mvpView.closeScreen();
        }
    }

    @Override
    public void closeScreen() {
        CloseScreenCommand command = new CloseScreenCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (StandaloneSurveyView view : views) {
            view.closeScreen();
        }

        viewCommands.afterApply(command);
    }

    public class ShowErrorSnackbarCommand extends ViewCommand<StandaloneSurveyView> {
        public final String text;

        ShowErrorSnackbarCommand(String text) {
            // The snackbar is also delivered only once. A view that attaches after it was shown
            // does not receive it again.
            super("showErrorSnackbar", OneExecutionStateStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(StandaloneSurveyView mvpView) {
            mvpView.showErrorSnackbar(text);
        }
    }

    @Override
    public void showErrorSnackbar(String text) {
        ShowErrorSnackbarCommand command = new ShowErrorSnackbarCommand(text);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (StandaloneSurveyView view : views) {
            view.showErrorSnackbar(text);
        }

        viewCommands.afterApply(command);
    }
}
