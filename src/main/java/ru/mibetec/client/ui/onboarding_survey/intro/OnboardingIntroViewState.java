/*
 * Turns each OnboardingIntroView setter into a command, queues it and passes it to every attached
 * view. All four commands use AddToEndSingleStrategy, so the queue holds at most one command per
 * setter, the newest. A view attaching later receives exactly those texts. While no view is
 * attached, a call is only queued.
 */
package ru.mibetec.client.ui.onboarding_survey.intro;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

/**
 * Keeps the OnboardingIntroView calls for views attached later (what Moxy's processor would generate).
 */
public class OnboardingIntroViewState extends MvpViewState<OnboardingIntroView> implements OnboardingIntroView {
    public class SetTitleCommand extends ViewCommand<OnboardingIntroView> {
        /**
         * The text is stored at call time and passed unchanged on replay.
         */
        public final String text;

        SetTitleCommand(String text) {
            super("setTitle", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(OnboardingIntroView mvpView) {
            mvpView.setTitle(text);
        }
    }

    @Override
    public void setTitle(String text) {
        SetTitleCommand command = new SetTitleCommand(text);
        // Queued before the view check. setTitle("A") then setTitle("B") while detached leaves a
        // single command, so the new view gets only "B".
        viewCommands.beforeApply(command);

        // With no attached view the method ends after queuing, and the command is applied when a
        // view attaches.
        if (hasNotView()) return;

        for (OnboardingIntroView view : views) {
            view.setTitle(text);
        }

        // Under AddToEndSingleStrategy this leaves the queued command in place for later attaches.
        viewCommands.afterApply(command);
    }

    public class SetDescriptionCommand extends ViewCommand<OnboardingIntroView> {
        public final String text;

        SetDescriptionCommand(String text) {
            super("setDescription", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(OnboardingIntroView mvpView) {
            mvpView.setDescription(text);
        }
    }

    @Override
    public void setDescription(String text) {
        SetDescriptionCommand command = new SetDescriptionCommand(text);
        // Replaces any earlier description command. Titles and other texts already queued are
        // untouched.
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OnboardingIntroView view : views) {
            view.setDescription(text);
        }

        viewCommands.afterApply(command);
    }

    public class SetContinueTextCommand extends ViewCommand<OnboardingIntroView> {
        public final String text;

        SetContinueTextCommand(String text) {
            super("setContinueText", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(OnboardingIntroView mvpView) {
            mvpView.setContinueText(text);
        }
    }

    @Override
    public void setContinueText(String text) {
        SetContinueTextCommand command = new SetContinueTextCommand(text);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OnboardingIntroView view : views) {
            view.setContinueText(text);
        }

        viewCommands.afterApply(command);
    }

    public class SetSkipTextCommand extends ViewCommand<OnboardingIntroView> {
        public final String text;

        SetSkipTextCommand(String text) {
            super("setSkipText", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(OnboardingIntroView mvpView) {
            mvpView.setSkipText(text);
        }
    }

    @Override
    public void setSkipText(String text) {
        SetSkipTextCommand command = new SetSkipTextCommand(text);
        // A later skip text call replaces this one, and replay follows the queue order.
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OnboardingIntroView view : views) {
            view.setSkipText(text);
        }

        viewCommands.afterApply(command);
    }

}
