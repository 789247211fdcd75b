/*
 * Records every OnboardingSurveyView call as a command and forwards it to all attached views, so a
 * screen rebuilt mid-survey returns to the same question, texts, buttons and progress. Each method
 * calls viewCommands.beforeApply first and returns if no view is attached. Otherwise it calls
 * every view and then afterApply. All commands except ShowErrorCommand use AddToEndSingleStrategy,
 * which keeps only the newest command of each kind. ShowErrorCommand is one-shot and leaves the
 * queue once it has reached a view.
 */
package ru.mibetec.client.ui.onboarding_survey.survey;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import ru.mibetec.model.survey.local.SurveyAnswer;
import ru.mibetec.model.survey.local.SurveyQuestion;

/**
 * Keeps the OnboardingSurveyView calls for views attached later (what Moxy's processor would generate).
 */
public class OnboardingSurveyViewState extends MvpViewState<OnboardingSurveyView> implements OnboardingSurveyView {
    /**
     * Has no arguments, so a repeated blockTouches call just moves this command to the end of the
     * queue.
     */
    public class BlockTouchesCommand extends ViewCommand<OnboardingSurveyView> {

        BlockTouchesCommand() {
            super("blockTouches", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OnboardingSurveyView mvpView) {
            mvpView.blockTouches();
        }
    }

    @Override
    public void blockTouches() {
        BlockTouchesCommand command = new BlockTouchesCommand();
        // Block and unblock are separate kinds, and both stay queued; replay follows the order of
        // their latest calls. Example: block, unblock, block leaves unblock then block, so a
        // re-attached view ends up blocked.
        viewCommands.beforeApply(command);

        // Returns with the command queued; it reaches a view only when one attaches.
        if (hasNotView()) return;

        for (OnboardingSurveyView view : views) {
            view.blockTouches();
        }

        // AddToEndSingleStrategy removes nothing here, so the command remains for later attaches.
        viewCommands.afterApply(command);
    }

    public class UnblockTouchesCommand extends ViewCommand<OnboardingSurveyView> {

        UnblockTouchesCommand() {
            // Does not clear a queued BlockTouchesCommand. Only a later blockTouches call moves
            // that one after this.
            super("unblockTouches", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OnboardingSurveyView mvpView) {
            mvpView.unblockTouches();
        }
    }

    @Override
    public void unblockTouches() {
        UnblockTouchesCommand command = new UnblockTouchesCommand();
        // Recorded even when touches are already unblocked, because nothing compares the call with
        // the previous state.
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OnboardingSurveyView view : views) {
            view.unblockTouches();
        }

        viewCommands.afterApply(command);
    }

    public class ShowTitleCommand extends ViewCommand<OnboardingSurveyView> {
        /**
         * If the caller later changes a mutable CharSequence, the replay shows the changed
         * content.
         */
        public final CharSequence title;

        ShowTitleCommand(CharSequence title) {
            super("showTitle", AddToEndSingleStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(OnboardingSurveyView mvpView) {
            mvpView.showTitle(title);
        }
    }

    @Override
    public void showTitle(CharSequence title) {
        ShowTitleCommand command = new ShowTitleCommand(title);
        // A new title replaces the queued title, but a queued HideTitleCommand stays. If hideTitle
        // came last, replay shows the title and then hides it.
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OnboardingSurveyView view : views) {
            view.showTitle(title);
        }

        viewCommands.afterApply(command);
    }

    public class HideTitleCommand extends ViewCommand<OnboardingSurveyView> {

        HideTitleCommand() {
            // Kept beside ShowTitleCommand. showTitle then hideTitle leaves the title hidden after
            // replay; hideTitle then showTitle leaves it shown.
            super("hideTitle", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OnboardingSurveyView mvpView) {
            mvpView.hideTitle();
        }
    }

    @Override
    public void hideTitle() {
        HideTitleCommand command = new HideTitleCommand();
        // Queued before the view check, so a hidden title is restored on the next attach too.
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OnboardingSurveyView view : views) {
            view.hideTitle();
        }

        viewCommands.afterApply(command);
    }

    public class ShowSubtitleCommand extends ViewCommand<OnboardingSurveyView> {
        public final String text;

        ShowSubtitleCommand(String text) {
            super("showSubtitle", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(OnboardingSurveyView mvpView) {
            mvpView.showSubtitle(text);
        }
    }

    @Override
    public void showSubtitle(String text) {
        // The subtitle has no hide command, so once set, the newest subtitle stays queued for
        // every later attach.
        ShowSubtitleCommand command = new ShowSubtitleCommand(text);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OnboardingSurveyView view : views) {
            view.showSubtitle(text);
        }

        viewCommands.afterApply(command);
    }

    public class ShowIllustrationCommand extends ViewCommand<OnboardingSurveyView> {
        /**
         * Stored and replayed as a plain string; no parsing happens in this class.
         */
        public final String svgString;

        ShowIllustrationCommand(String svgString) {
            super("showIllustration", AddToEndSingleStrategy.class);
            this.svgString = svgString;
        }

        @Override
        public void apply(OnboardingSurveyView mvpView) {
            mvpView.showIllustration(svgString);
        }
    }

    @Override
    public void showIllustration(String svgString) {
        ShowIllustrationCommand command = new ShowIllustrationCommand(svgString);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OnboardingSurveyView view : views) {
            view.showIllustration(svgString);
        }

        viewCommands.afterApply(command);
    }

    public class ShowDescriptionCommand extends ViewCommand<OnboardingSurveyView> {
        public final CharSequence description;

        ShowDescriptionCommand(CharSequence description) {
            // The same CharSequence object is passed on replay, so any styling it carries comes
            // back with it.
            super("showDescription", AddToEndSingleStrategy.class);
            this.description = description;
        }

        @Override
        public void apply(OnboardingSurveyView mvpView) {
            mvpView.showDescription(description);
        }
    }

    @Override
    public void showDescription(CharSequence description) {
        // showDescription, hideDescription and showDescriptionHtml are three separate kinds, so
        // one of each can be queued, and replay runs them in the order of their latest calls.
        // Example: showDescriptionHtml then showDescription leaves the plain description applied
        // last.
        ShowDescriptionCommand command = new ShowDescriptionCommand(description);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OnboardingSurveyView view : views) {
            view.showDescription(description);
        }

        viewCommands.afterApply(command);
    }

    public class HideDescriptionCommand extends ViewCommand<OnboardingSurveyView> {

        HideDescriptionCommand() {
            super("hideDescription", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OnboardingSurveyView mvpView) {
            mvpView.hideDescription();
        }
    }

    @Override
    public void hideDescription() {
        // Queuing a hide does not remove a queued show. A later showDescription or
        // showDescriptionHtml call moves that command after this one again.
        HideDescriptionCommand command = new HideDescriptionCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OnboardingSurveyView view : views) {
            view.hideDescription();
        }

        viewCommands.afterApply(command);
    }

    public class ShowDescriptionHtmlCommand extends ViewCommand<OnboardingSurveyView> {
        public final String text;

        ShowDescriptionHtmlCommand(String text) {
            super("showDescriptionHtml", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(OnboardingSurveyView mvpView) {
            mvpView.showDescriptionHtml(text);
        }
    }

    @Override
    public void showDescriptionHtml(String text) {
        // Plain and HTML descriptions are different kinds, so a new HTML description does not
        // remove a queued plain one.
        ShowDescriptionHtmlCommand command = new ShowDescriptionHtmlCommand(text);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OnboardingSurveyView view : views) {
            view.showDescriptionHtml(text);
        }

        viewCommands.afterApply(command);
    }

    public class ShowQuestionModeCommand extends ViewCommand<OnboardingSurveyView> {
        public final SurveyQuestion question;
        /**
         * May be null, as OnboardingSurveyView allows for showQuestionMode; the null is replayed
         * unchanged.
         */
        public final CharSequence description;

        ShowQuestionModeCommand(SurveyQuestion question, CharSequence description) {
            super("showQuestionMode", AddToEndSingleStrategy.class);
            this.question = question;
            this.description = description;
        }

        @Override
        public void apply(OnboardingSurveyView mvpView) {
            mvpView.showQuestionMode(question, description);
        }
    }

    @Override
    public void showQuestionMode(SurveyQuestion question, CharSequence description) {
        // Only the newest question mode is kept, whichever question it names. After answering
        // several questions, replay shows just the last one.
        ShowQuestionModeCommand command = new ShowQuestionModeCommand(question, description);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OnboardingSurveyView view : views) {
            // Every attached view receives the same question object.
            view.showQuestionMode(question, description);
        }

        viewCommands.afterApply(command);
    }

    public class ShowAnswersCommand extends ViewCommand<OnboardingSurveyView> {
        public final SurveyQuestion question;
        /**
         * The chosen answer to mark in the list. OnboardingSurveyView declares it non-null, unlike
         * the answer of showSelectedAnswer.
         */
        public final SurveyAnswer selectedAnswer;

        ShowAnswersCommand(SurveyQuestion question, SurveyAnswer selectedAnswer) {
            super("showAnswers", AddToEndSingleStrategy.class);
            this.question = question;
            this.selectedAnswer = selectedAnswer;
        }

        @Override
        public void apply(OnboardingSurveyView mvpView) {
            mvpView.showAnswers(question, selectedAnswer);
        }
    }

    @Override
    public void showAnswers(SurveyQuestion question, SurveyAnswer selectedAnswer) {
        // A later showAnswers replaces this one even for another question, so replay restores only
        // the newest list and selection.
        ShowAnswersCommand command = new ShowAnswersCommand(question, selectedAnswer);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OnboardingSurveyView view : views) {
            view.showAnswers(question, selectedAnswer);
        }

        viewCommands.afterApply(command);
    }

    public class ShowSelectedAnswerCommand extends ViewCommand<OnboardingSurveyView> {
        public final SurveyQuestion question;
        /**
         * Null is allowed here, as OnboardingSurveyView declares, and it is passed to the view
         * unchanged on replay.
         */
        public final SurveyAnswer answer;

        ShowSelectedAnswerCommand(SurveyQuestion question, SurveyAnswer answer) {
            super("showSelectedAnswer", AddToEndSingleStrategy.class);
            this.question = question;
            this.answer = answer;
        }

        @Override
        public void apply(OnboardingSurveyView mvpView) {
            mvpView.showSelectedAnswer(question, answer);
        }
    }

    @Override
    public void showSelectedAnswer(SurveyQuestion question, SurveyAnswer answer) {
        // A separate kind from SelectAnswerCommand, so the shown answer and the selected one stay
        // in the queue independently.
        ShowSelectedAnswerCommand command = new ShowSelectedAnswerCommand(question, answer);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OnboardingSurveyView view : views) {
            view.showSelectedAnswer(question, answer);
        }

        viewCommands.afterApply(command);
    }

    public class SelectAnswerCommand extends ViewCommand<OnboardingSurveyView> {
        public final SurveyQuestion question;
        public final SurveyAnswer answer;

        SelectAnswerCommand(SurveyQuestion question, SurveyAnswer answer) {
            super("selectAnswer", AddToEndSingleStrategy.class);
            this.question = question;
            this.answer = answer;
        }

        @Override
        public void apply(OnboardingSurveyView mvpView) {
            mvpView.selectAnswer(question, answer);
        }
    }

    @Override
    public void selectAnswer(SurveyQuestion question, SurveyAnswer answer) {
        // Only the newest selection is queued. selectAnswer(q, a) then selectAnswer(q, b) while
        // detached replays b alone.
        SelectAnswerCommand command = new SelectAnswerCommand(question, answer);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OnboardingSurveyView view : views) {
            view.selectAnswer(question, answer);
        }

        viewCommands.afterApply(command);
    }

    public class ShowPreviousButtonCommand extends ViewCommand<OnboardingSurveyView> {

        ShowPreviousButtonCommand() {
            super("showPreviousButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OnboardingSurveyView mvpView) {
            mvpView.showPreviousButton();
        }
    }

    @Override
    public void showPreviousButton() {
        // Pairs with HidePreviousButtonCommand like the touch commands. The kind called last is
        // replayed last and decides whether the button ends up visible.
        ShowPreviousButtonCommand command = new ShowPreviousButtonCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OnboardingSurveyView view : views) {
            view.showPreviousButton();
        }

        viewCommands.afterApply(command);
    }

    public class HidePreviousButtonCommand extends ViewCommand<OnboardingSurveyView> {

        HidePreviousButtonCommand() {
            super("hidePreviousButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OnboardingSurveyView mvpView) {
            mvpView.hidePreviousButton();
        }
    }

    @Override
    public void hidePreviousButton() {
        // Hiding does not remove a queued ShowPreviousButtonCommand, so on replay the view first
        // gets whichever of the two came earlier.
        HidePreviousButtonCommand command = new HidePreviousButtonCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OnboardingSurveyView view : views) {
            view.hidePreviousButton();
        }

        viewCommands.afterApply(command);
    }

    public class SetNextButtonTextCommand extends ViewCommand<OnboardingSurveyView> {
        public final String text;

        SetNextButtonTextCommand(String text) {
            super("setNextButtonText", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(OnboardingSurveyView mvpView) {
            mvpView.setNextButtonText(text);
        }
    }

    @Override
    public void setNextButtonText(String text) {
        // Only the newest label is replayed. Visibility and enabled state are separate kinds, and
        // a text change does not touch them.
        SetNextButtonTextCommand command = new SetNextButtonTextCommand(text);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OnboardingSurveyView view : views) {
            view.setNextButtonText(text);
        }

        viewCommands.afterApply(command);
    }

    public class ShowNextButtonCommand extends ViewCommand<OnboardingSurveyView> {

        ShowNextButtonCommand() {
            super("showNextButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OnboardingSurveyView mvpView) {
            mvpView.showNextButton();
        }
    }

    @Override
    public void showNextButton() {
        // showNextButton and hideNextButton follow the same replay order, in which the last call
        // wins. Enabling is independent of visibility.
        ShowNextButtonCommand command = new ShowNextButtonCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OnboardingSurveyView view : views) {
            view.showNextButton();
        }

        viewCommands.afterApply(command);
    }

    public class HideNextButtonCommand extends ViewCommand<OnboardingSurveyView> {

        HideNextButtonCommand() {
            // Hidden and disabled are independent, so replay can apply both hideNextButton and
            // disableNextButton.
            super("hideNextButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OnboardingSurveyView mvpView) {
            mvpView.hideNextButton();
        }
    }

    @Override
    public void hideNextButton() {
        HideNextButtonCommand command = new HideNextButtonCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OnboardingSurveyView view : views) {
            view.hideNextButton();
        }

        viewCommands.afterApply(command);
    }

    public class EnableNextButtonCommand extends ViewCommand<OnboardingSurveyView> {

        EnableNextButtonCommand() {
            super("enableNextButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OnboardingSurveyView mvpView) {
            mvpView.enableNextButton();
        }
    }

    @Override
    public void enableNextButton() {
        // Enable and disable are queued independently of show and hide, so a hidden button still
        // gets its enabled state restored.
        EnableNextButtonCommand command = new EnableNextButtonCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OnboardingSurveyView view : views) {
            view.enableNextButton();
        }

        viewCommands.afterApply(command);
    }

    public class DisableNextButtonCommand extends ViewCommand<OnboardingSurveyView> {

        DisableNextButtonCommand() {
            super("disableNextButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OnboardingSurveyView mvpView) {
            mvpView.disableNextButton();
        }
    }

    @Override
    public void disableNextButton() {
        // Example: enable, then disable while detached leaves enable then disable queued, so a new
        // view sees a disabled button.
        DisableNextButtonCommand command = new DisableNextButtonCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OnboardingSurveyView view : views) {
            view.disableNextButton();
        }

        viewCommands.afterApply(command);
    }

    public class ShowActionProgressCommand extends ViewCommand<OnboardingSurveyView> {

        ShowActionProgressCommand() {
            super("showActionProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OnboardingSurveyView mvpView) {
            mvpView.showActionProgress();
        }
    }

    @Override
    public void showActionProgress() {
        // Progress stays queued after the view receives it. A view re-attached after this call
        // shows the progress again unless hideActionProgress came later.
        ShowActionProgressCommand command = new ShowActionProgressCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OnboardingSurveyView view : views) {
            view.showActionProgress();
        }

        viewCommands.afterApply(command);
    }

    public class HideActionProgressCommand extends ViewCommand<OnboardingSurveyView> {

        HideActionProgressCommand() {
            super("hideActionProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OnboardingSurveyView mvpView) {
            mvpView.hideActionProgress();
        }
    }

    @Override
    public void hideActionProgress() {
        // Queued without removing ShowActionProgressCommand. Whichever of the two was called later
        // is replayed last and wins.
        HideActionProgressCommand command = new HideActionProgressCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OnboardingSurveyView view : views) {
            view.hideActionProgress();
        }

        viewCommands.afterApply(command);
    }

    public class ShowErrorCommand extends ViewCommand<OnboardingSurveyView> {
        public final String text;

        ShowErrorCommand(String text) {
            // One-shot: the message is queued, shown once by the next view that receives it, then
            // removed, so re-attaching never repeats it.
            super("showError", OneExecutionStateStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(OnboardingSurveyView mvpView) {
            mvpView.showError(text);
        }
    }

    @Override
    public void showError(String text) {
        ShowErrorCommand command = new ShowErrorCommand(text);
        viewCommands.beforeApply(command);

        // With no view attached the error stays queued, because afterApply, which removes one-shot
        // commands, is not reached. The first view to attach shows it.
        if (hasNotView()) return;

        for (OnboardingSurveyView view : views) {
            view.showError(text);
        }

        // Removes the error command now that every attached view has received it.
        viewCommands.afterApply(command);
    }

}
