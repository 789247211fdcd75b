/*
 * Each RequiredUpdateView call is queued as a Moxy command, run on every attached view, then
 * settled by its strategy, and views that attach later replay whatever is left. showDevMenu stays
 * in the queue for later views, while the other three calls run once.
 */
package com.zenberel.delivery.client.ui.auto_update;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Keeps the RequiredUpdateView calls for views attached later (what Moxy's processor would generate).
 */
public class RequiredUpdateView$$State extends MvpViewState<RequiredUpdateView> implements RequiredUpdateView {
    public class ShowDevMenuCommand extends ViewCommand<RequiredUpdateView> {

        ShowDevMenuCommand() {
            // AddToEndSingleStrategy replaces any earlier command of this class, so repeated
            // showDevMenu calls leave one entry; the view has no call that hides the menu, so
            // every later view gets it.
            super("showDevMenu", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(RequiredUpdateView mvpView) {
            mvpView.showDevMenu();
        }
    }

    @Override
    public void showDevMenu() {
        ShowDevMenuCommand command = new ShowDevMenuCommand();
        viewCommands.beforeApply(command);

        // With no view attached, the command only waits in the queue, and the next view to attach
        // receives it.
        if (hasNotView()) return;

        for (RequiredUpdateView view : views) {
            view.showDevMenu();
        }

        viewCommands.afterApply(command);
    }

    public class OpenDevMenuCommand extends ViewCommand<RequiredUpdateView> {

        OpenDevMenuCommand() {
            // OneExecutionStateStrategy drops the command once it has run on a view, so opening
            // the dev menu is not repeated when another view attaches.
            super("openDevMenu", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RequiredUpdateView mvpView) {
            mvpView.openDevMenu();
        }
    }

    @Override
    public void openDevMenu() {
        OpenDevMenuCommand command = new OpenDevMenuCommand();
        viewCommands.beforeApply(command);

        // Skipping afterApply here keeps an unrun openDevMenu queued: if it is called while
        // detached, it opens the menu on the next view to attach and is then dropped.
        if (hasNotView()) return;

        for (RequiredUpdateView view : views) {
            view.openDevMenu();
        }

        viewCommands.afterApply(command);
    }

    public class OpenStoreCommand extends ViewCommand<RequiredUpdateView> {

        OpenStoreCommand() {
            super("openStore", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RequiredUpdateView mvpView) {
            mvpView.openStore();
        }
    }

    @Override
    public void openStore() {
        OpenStoreCommand command = new OpenStoreCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (RequiredUpdateView view : views) {
            view.openStore();
        }

        viewCommands.afterApply(command);
    }

    public class ShowMessengerCommand extends ViewCommand<RequiredUpdateView> {

        ShowMessengerCommand() {
            super("showMessenger", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RequiredUpdateView mvpView) {
            mvpView.showMessenger();
        }
    }

    @Override
    public void showMessenger() {
        ShowMessengerCommand command = new ShowMessengerCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (RequiredUpdateView view : views) {
            view.showMessenger();
        }

        viewCommands.afterApply(command);
    }
}
