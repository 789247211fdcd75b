/*
 * Moxy view state for SplashView: each method wraps its call in a command, registers it with
 * viewCommands, calls every attached view, then reports the command as applied. With
 * OneExecutionStateStrategy a command issued while no view is attached stays queued and is
 * replayed once on the next attach, then dropped, so each navigation runs once instead of on every
 * reattach.
 */
package com.zenberel.delivery.client.ui.splash;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class SplashViewState extends MvpViewState<SplashView> implements SplashView {

    /**
     * Replays proceedToMain with the captured flag; it is named isLoggedIn here but is the same
     * argument SplashView calls showTutorial.
     */
    public class ProceedToMainCommand extends ViewCommand {
        public final boolean isLoggedIn;

        ProceedToMainCommand(boolean isLoggedIn) {
            super("proceedToMain", OneExecutionStateStrategy.class);
            this.isLoggedIn = isLoggedIn;
        }

        public void call(SplashView view) {
            view.proceedToMain(isLoggedIn);
        }

        /**
         * Moxy passes a plain MvpView; the cast holds because this state is typed to SplashView.
         */
        @Override
        public void apply(MvpView view) {
            call((SplashView) view);
        }
    }

    @Override
    public void proceedToMain(boolean isLoggedIn) {
        ProceedToMainCommand proceedToMainCommand = new ProceedToMainCommand(isLoggedIn);
        // beforeApply must run before the early return so a command sent with no view attached is
        // still stored for replay.
        viewCommands.beforeApply(proceedToMainCommand);

        if (hasNotView()) return;

        for (SplashView view : views) {
            view.proceedToMain(isLoggedIn);
        }

        // Reached only when the views were called; afterApply then removes the one-shot command so
        // it is not replayed later.
        viewCommands.afterApply(proceedToMainCommand);
    }

    public class HandleChatDeepLinkCommand extends ViewCommand {
        public final String deepLink;

        HandleChatDeepLinkCommand(String deepLink) {
            super("handleChatDeepLink", OneExecutionStateStrategy.class);
            this.deepLink = deepLink;
        }

        public void call(SplashView view) {
            view.handleChatDeepLink(deepLink);
        }

        @Override
        public void apply(MvpView view) {
            call((SplashView) view);
        }
    }


    @Override
    public void handleChatDeepLink(String deepLink) {
        HandleChatDeepLinkCommand handleChatDeepLinkCommand = new HandleChatDeepLinkCommand(deepLink);
        viewCommands.beforeApply(handleChatDeepLinkCommand);

        if (hasNotView()) return;

        for (SplashView view : views) {
            view.handleChatDeepLink(deepLink);
        }

        viewCommands.afterApply(handleChatDeepLinkCommand);
    }

    public class ProceedToWelcomeCommand extends ViewCommand {

        ProceedToWelcomeCommand() {
            super("proceedToWelcome", OneExecutionStateStrategy.class);
        }

        public void call(SplashView view) {
            view.proceedToWelcome();
        }

        @Override
        public void apply(MvpView view) {
            call((SplashView) view);
        }
    }

    @Override
    public void proceedToWelcome() {
        ProceedToWelcomeCommand proceedToWelcomeCommand = new ProceedToWelcomeCommand();
        viewCommands.beforeApply(proceedToWelcomeCommand);

        if (hasNotView()) return;

        for (SplashView view : views) {
            view.proceedToWelcome();
        }

        viewCommands.afterApply(proceedToWelcomeCommand);
    }
}
