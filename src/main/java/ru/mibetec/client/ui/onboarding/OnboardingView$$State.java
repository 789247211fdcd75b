/*
 * Records every OnboardingView call as a command and forwards it to all attached views. Each
 * method first passes its command to viewCommands.beforeApply. Under AddToEndSingleStrategy that
 * replaces an earlier command of the same kind; under OneExecutionStateStrategy it appends the
 * command. With no view attached the method returns there, leaving the command queued for replay
 * on attach. Otherwise it calls every view and then afterApply, which drops a one-shot command.
 */
package ru.mibetec.client.ui.onboarding;

import java.util.List;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Keeps the OnboardingView calls for views attached later (what Moxy's processor would generate).
 */
public class OnboardingView$$State extends MvpViewState<OnboardingView> implements OnboardingView {
    public class ShowItemsCommand extends ViewCommand<OnboardingView> {
        /**
         * The list reference is stored as given, so changes the caller later makes to that list
         * also appear when the command is replayed.
         */
        public final List<OnboardingItem> items;

        ShowItemsCommand(List<OnboardingItem> items) {
            // Only the latest showItems survives in the queue. showPages has its own command kind,
            // so its list is kept separately.
            super("showItems", AddToEndSingleStrategy.class);
            this.items = items;
        }

        @Override
        public void apply(OnboardingView mvpView) {
            mvpView.showItems(items);
        }
    }

    @Override
    public void showItems(List<OnboardingItem> items) {
        ShowItemsCommand command = new ShowItemsCommand(items);
        // Queued before the view check, so a call made while detached is not lost. Setting items
        // twice while detached leaves only the second list to replay.
        viewCommands.beforeApply(command);

        // Returning here skips afterApply, so the command waits in the queue until a view
        // attaches.
        if (hasNotView()) return;

        for (OnboardingView view : views) {
            view.showItems(items);
        }

        // Removes nothing under AddToEndSingleStrategy, so the command stays queued for later
        // attaches.
        viewCommands.afterApply(command);
    }

    public class ShowPagesCommand extends ViewCommand<OnboardingView> {
        public final List<OnboardingItem> items;

        ShowPagesCommand(List<OnboardingItem> items) {
            super("showPages", AddToEndSingleStrategy.class);
            this.items = items;
        }

        @Override
        public void apply(OnboardingView mvpView) {
            mvpView.showPages(items);
        }
    }

    @Override
    public void showPages(List<OnboardingItem> items) {
        ShowPagesCommand command = new ShowPagesCommand(items);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OnboardingView view : views) {
            view.showPages(items);
        }

        viewCommands.afterApply(command);
    }

    public class ScrollToPageCommand extends ViewCommand<OnboardingView> {
        public final int position;

        ScrollToPageCommand(int position) {
            // One-shot example: scrollToPage(2) made while detached is queued and applied once
            // when a view attaches. It is then removed, so a later re-attach does not scroll
            // again.
            super("scrollToPage", OneExecutionStateStrategy.class);
            this.position = position;
        }

        @Override
        public void apply(OnboardingView mvpView) {
            mvpView.scrollToPage(position);
        }
    }

    @Override
    public void scrollToPage(int position) {
        ScrollToPageCommand command = new ScrollToPageCommand(position);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OnboardingView view : views) {
            view.scrollToPage(position);
        }

        // Takes this command out of the queue once the attached views have it, so replays never
        // repeat the scroll.
        viewCommands.afterApply(command);
    }

    public class ShowStartButtonCommand extends ViewCommand<OnboardingView> {

        ShowStartButtonCommand() {
            // Show and hide are distinct kinds, so both can stay queued, and the order of their
            // latest calls decides the result. Example: show, hide, show leaves hide then show in
            // the queue, so replay ends with the button shown.
            super("showStartButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OnboardingView mvpView) {
            mvpView.showStartButton();
        }
    }

    @Override
    public void showStartButton() {
        ShowStartButtonCommand command = new ShowStartButtonCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OnboardingView view : views) {
            view.showStartButton();
        }

        viewCommands.afterApply(command);
    }

    public class HideStartButtonCommand extends ViewCommand<OnboardingView> {

        HideStartButtonCommand() {
            // A queued ShowStartButtonCommand is not replaced by this one. Only a later
            // hideStartButton call replaces it.
            super("hideStartButton", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(OnboardingView mvpView) {
            mvpView.hideStartButton();
        }
    }

    @Override
    public void hideStartButton() {
        HideStartButtonCommand command = new HideStartButtonCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OnboardingView view : views) {
            view.hideStartButton();
        }

        viewCommands.afterApply(command);
    }

    public class SetSkipTextCommand extends ViewCommand<OnboardingView> {
        public final String text;

        SetSkipTextCommand(String text) {
            // setSkipText, setTitle and setActionText each keep only their latest text,
            // independently of one another.
            super("setSkipText", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(OnboardingView mvpView) {
            mvpView.setSkipText(text);
        }
    }

    @Override
    public void setSkipText(String text) {
        SetSkipTextCommand command = new SetSkipTextCommand(text);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OnboardingView view : views) {
            view.setSkipText(text);
        }

        viewCommands.afterApply(command);
    }

    public class SetTitleCommand extends ViewCommand<OnboardingView> {
        public final String text;

        SetTitleCommand(String text) {
            super("setTitle", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(OnboardingView mvpView) {
            mvpView.setTitle(text);
        }
    }

    @Override
    public void setTitle(String text) {
        SetTitleCommand command = new SetTitleCommand(text);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OnboardingView view : views) {
            view.setTitle(text);
        }

        viewCommands.afterApply(command);
    }

    public class SetActionTextCommand extends ViewCommand<OnboardingView> {
        public final String text;

        SetActionTextCommand(String text) {
            super("setActionText", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(OnboardingView mvpView) {
            mvpView.setActionText(text);
        }
    }

    @Override
    public void setActionText(String text) {
        SetActionTextCommand command = new SetActionTextCommand(text);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OnboardingView view : views) {
            view.setActionText(text);
        }

        viewCommands.afterApply(command);
    }

}
