/*
 * Wraps each OnboardingOutroView setter in a command, queues it and passes it to every attached
 * view. All three use AddToEndSingleStrategy, so the queue keeps at most the newest title,
 * description and Next text. The presenter sets each of these once, on first attach.
 */
package ru.mibetec.client.ui.onboarding_survey.outro;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

/**
 * Keeps the OnboardingOutroView calls for views attached later (what Moxy's processor would generate).
 */
public class OnboardingOutroViewState extends MvpViewState<OnboardingOutroView> implements OnboardingOutroView {
    public class SetTitleCommand extends ViewCommand<OnboardingOutroView> {
        public final String text;

        SetTitleCommand(String text) {
            super("setTitle", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(OnboardingOutroView mvpView) {
            mvpView.setTitle(text);
        }
    }

    @Override
    public void setTitle(String text) {
        SetTitleCommand command = new SetTitleCommand(text);
        // Queued even with no view attached, so a view attaching later still gets the title. A
        // second setTitle replaces the first in the queue.
        viewCommands.beforeApply(command);

        // Stops before touching views when none is attached. The queued command is applied on
        // attach instead.
        if (hasNotView()) return;

        for (OnboardingOutroView view : views) {
            view.setTitle(text);
        }

        viewCommands.afterApply(command);
    }

    public class SetDescriptionCommand extends ViewCommand<OnboardingOutroView> {
        public final String text;

        SetDescriptionCommand(String text) {
            super("setDescription", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(OnboardingOutroView mvpView) {
            mvpView.setDescription(text);
        }
    }

    @Override
    public void setDescription(String text) {
        SetDescriptionCommand command = new SetDescriptionCommand(text);
        // Only the newest description is kept; it does not replace the title or Next text
        // commands.
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OnboardingOutroView view : views) {
            view.setDescription(text);
        }

        viewCommands.afterApply(command);
    }

    public class SetNextTextCommand extends ViewCommand<OnboardingOutroView> {
        public final String text;

        SetNextTextCommand(String text) {
            super("setNextText", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(OnboardingOutroView mvpView) {
            mvpView.setNextText(text);
        }
    }

    @Override
    public void setNextText(String text) {
        SetNextTextCommand command = new SetNextTextCommand(text);
        // When all three are set in the presenter's order, this command is replayed after the
        // title and the description.
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OnboardingOutroView view : views) {
            view.setNextText(text);
        }

        viewCommands.afterApply(command);
    }

}
