/*
 * Records every SurveyView call as a command and forwards it to the attached views, so a view
 * attaching later is rebuilt from the queue. Title and description keep only their latest value.
 * Question and answer commands accumulate in call order, so replay rebuilds the whole form step by
 * step, and scrollToQuestion runs once. Every method follows the same order: record, stop if no
 * view is attached, call each view, then afterApply.
 */
package ru.mibetec.client.ui.survey.shared;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import ru.mibetec.model.survey.local.SurveyAnswer;
import ru.mibetec.model.survey.local.SurveyQuestion;

/**
 * Keeps the SurveyView calls for views attached later (what Moxy's processor would generate).
 */
public class SurveyView$$State extends MvpViewState<SurveyView> implements SurveyView {
    /**
     * Holds the CharSequence as given. A later setTitle removes this command from the queue.
     */
    public class SetTitleCommand extends ViewCommand<SurveyView> {
        public final CharSequence title;

        SetTitleCommand(CharSequence title) {
            super("setTitle", AddToEndSingleStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(SurveyView mvpView) {
            mvpView.setTitle(title);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        SetTitleCommand command = new SetTitleCommand(title);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (SurveyView view : views) {
            view.setTitle(title);
        }

        viewCommands.afterApply(command);
    }

    public class SetDescriptionCommand extends ViewCommand<SurveyView> {
        public final CharSequence description;

        SetDescriptionCommand(CharSequence description) {
            super("setDescription", AddToEndSingleStrategy.class);
            this.description = description;
        }

        @Override
        public void apply(SurveyView mvpView) {
            mvpView.setDescription(description);
        }
    }

    @Override
    public void setDescription(CharSequence description) {
        SetDescriptionCommand command = new SetDescriptionCommand(description);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (SurveyView view : views) {
            view.setDescription(description);
        }

        viewCommands.afterApply(command);
    }

    /**
     * AddToEndStrategy keeps every call. After addQuestion(q1), addQuestion(q2) and setAnswer(q1,
     * a) with no view attached, a new view receives the two additions and then the answer, in that
     * order, so the questions exist before answers are applied to them.
     */
    public class AddQuestionCommand extends ViewCommand<SurveyView> {
        public final SurveyQuestion question;

        AddQuestionCommand(SurveyQuestion question) {
            super("addQuestion", AddToEndStrategy.class);
            this.question = question;
        }

        @Override
        public void apply(SurveyView mvpView) {
            mvpView.addQuestion(question);
        }
    }

    @Override
    public void addQuestion(SurveyQuestion question) {
        AddQuestionCommand command = new AddQuestionCommand(question);
        // Nothing is removed here; the queue grows by one entry per question for the life of this
        // view state.
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (SurveyView view : views) {
            view.addQuestion(question);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Both question and answer are captured. Because every setAnswer is kept, changing an answer
     * twice replays both changes in order.
     */
    public class SetAnswerCommand extends ViewCommand<SurveyView> {
        public final SurveyQuestion question;
        public final SurveyAnswer answer;

        SetAnswerCommand(SurveyQuestion question, SurveyAnswer answer) {
            super("setAnswer", AddToEndStrategy.class);
            this.question = question;
            this.answer = answer;
        }

        @Override
        public void apply(SurveyView mvpView) {
            mvpView.setAnswer(question, answer);
        }
    }

    @Override
    public void setAnswer(SurveyQuestion question, SurveyAnswer answer) {
        SetAnswerCommand command = new SetAnswerCommand(question, answer);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (SurveyView view : views) {
            view.setAnswer(question, answer);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Show and hide are separate command classes that are never removed, so a question shown and
     * then hidden is replayed as show followed by hide.
     */
    public class ShowQuestionCommand extends ViewCommand<SurveyView> {
        public final SurveyQuestion question;

        ShowQuestionCommand(SurveyQuestion question) {
            super("showQuestion", AddToEndStrategy.class);
            this.question = question;
        }

        @Override
        public void apply(SurveyView mvpView) {
            mvpView.showQuestion(question);
        }
    }

    @Override
    public void showQuestion(SurveyQuestion question) {
        ShowQuestionCommand command = new ShowQuestionCommand(question);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (SurveyView view : views) {
            view.showQuestion(question);
        }

        viewCommands.afterApply(command);
    }

    public class HideQuestionCommand extends ViewCommand<SurveyView> {
        public final SurveyQuestion question;

        HideQuestionCommand(SurveyQuestion question) {
            super("hideQuestion", AddToEndStrategy.class);
            this.question = question;
        }

        @Override
        public void apply(SurveyView mvpView) {
            mvpView.hideQuestion(question);
        }
    }

    @Override
    public void hideQuestion(SurveyQuestion question) {
        HideQuestionCommand command = new HideQuestionCommand(question);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (SurveyView view : views) {
            view.hideQuestion(question);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Scrolling is a one-time action that leaves the queue once applied, so a view that attaches
     * later does not jump back to an old question.
     */
    public class ScrollToQuestionCommand extends ViewCommand<SurveyView> {
        public final SurveyQuestion question;

        ScrollToQuestionCommand(SurveyQuestion question) {
            super("scrollToQuestion", OneExecutionStateStrategy.class);
            this.question = question;
        }

        @Override
        public void apply(SurveyView mvpView) {
            mvpView.scrollToQuestion(question);
        }
    }

    @Override
    public void scrollToQuestion(SurveyQuestion question) {
        ScrollToQuestionCommand command = new ScrollToQuestionCommand(question);
        viewCommands.beforeApply(command);

        // With no view attached the scroll stays queued, since afterApply never runs, and it
        // happens on the next attach.
        if (hasNotView()) return;

        for (SurveyView view : views) {
            view.scrollToQuestion(question);
        }

        viewCommands.afterApply(command);
    }
}
