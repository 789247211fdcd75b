/*
 * Moxy view state for LoginTabsView that records each call as a command and forwards it to every
 * attached view. Each method follows one order: build a command, let viewCommands.beforeApply
 * update the kept history through the command's strategy, return if no view is attached, otherwise
 * call the method on each view, then afterApply. Because history is updated before the
 * attached-view check, calls made while detached are kept and replayed to a view when it attaches.
 * Each nested command class carries a tag and strategy for that history and re-invokes its view
 * method in apply.
 */
package com.zenberel.delivery.client.login_ui;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class LoginTabsViewState extends MvpViewState<LoginTabsView>
        implements LoginTabsView
{
    @Override
    public void selectPersonTab() {
        SelectPersonTabCommand command = new SelectPersonTabCommand();
        // Recording first is what lets a view attached later still get this call; moving it below
        // the return would drop it.
        viewCommands.beforeApply(command);
        // With no views the call ends here, leaving only the recorded command.
        if (hasNotView()) return;
        for (LoginTabsView view : views) {
            view.selectPersonTab();
        }
        // Gives the strategy its hook after all attached views have run the call.
        viewCommands.afterApply(command);
    }

    @Override
    public void selectStoreTab() {
        // selectStoreTab records a ReselectStoreTabCommand, whose applyTo calls selectStoreTab, so
        // replay repeats this same method.
        ReselectStoreTabCommand command = new ReselectStoreTabCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (LoginTabsView view : views) {
            view.selectStoreTab();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void reselectPersonTab() {
        // Example: selectPersonTab then reselectPersonTab leaves one personTabSelect entry, the
        // reselect, so a view attaching afterwards gets only reselectPersonTab.
        ReselectPersonTabCommand command = new ReselectPersonTabCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (LoginTabsView view : views) {
            view.reselectPersonTab();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void reselectStoreTab() {
        // reselectStoreTab records a SelectStoreTabCommand, whose applyTo calls reselectStoreTab.
        SelectStoreTabCommand command = new SelectStoreTabCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (LoginTabsView view : views) {
            view.reselectStoreTab();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void selectPage() {
        SelectPageCommand command = new SelectPageCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (LoginTabsView view : views) {
            view.selectPage();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setPersonTabText(String text) {
        // The text travels inside the command so replay passes the same string; a null text is
        // stored and replayed as null.
        SetPersonTabTextCommand command = new SetPersonTabTextCommand(text);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (LoginTabsView view : views) {
            view.setPersonTabText(text);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setStoreTabText(String text) {
        SetStoreTabTextCommand command = new SetStoreTabTextCommand(text);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (LoginTabsView view : views) {
            view.setStoreTabText(text);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setTitle(String text) {
        // A newer setTitle displaces this entry, so a reattached view sees only the latest title.
        SetTitleCommand command = new SetTitleCommand(text);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (LoginTabsView view : views) {
            view.setTitle(text);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void reselectPage() {
        ReselectPageCommand command = new ReselectPageCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (LoginTabsView view : views) {
            view.reselectPage();
        }
        viewCommands.afterApply(command);
    }

    /**
     * Tagged personTabSelect with the tag strategy, so recording it removes any earlier command
     * bearing that tag.
     */
    public class SelectPersonTabCommand extends ViewCommand<LoginTabsView> {
        SelectPersonTabCommand() {
            super("personTabSelect", AddToEndSingleTagStrategy.class);
        }

        /**
         * applyTo holds the actual view call; apply, used during replay, just delegates to it.
         */
        public void applyTo(LoginTabsView view) {
            view.selectPersonTab();
        }

        @Override
        public void apply(LoginTabsView view) {
            applyTo(view);
        }
    }

    public class ReselectPersonTabCommand extends ViewCommand<LoginTabsView> {
        ReselectPersonTabCommand() {
            super("personTabSelect", AddToEndSingleTagStrategy.class);
        }

        public void applyTo(LoginTabsView view) {
            view.reselectPersonTab();
        }

        @Override
        public void apply(LoginTabsView view) {
            applyTo(view);
        }
    }

    /**
     * Its applyTo calls reselectStoreTab; this is the command reselectStoreTab records.
     */
    public class SelectStoreTabCommand extends ViewCommand<LoginTabsView> {
        SelectStoreTabCommand() {
            super("storeTabSelect", AddToEndSingleTagStrategy.class);
        }

        public void applyTo(LoginTabsView view) {
            view.reselectStoreTab();
        }

        @Override
        public void apply(LoginTabsView view) {
            applyTo(view);
        }
    }

    /**
     * Its applyTo calls selectStoreTab; this is the command selectStoreTab records.
     */
    public class ReselectStoreTabCommand extends ViewCommand<LoginTabsView> {
        ReselectStoreTabCommand() {
            super("storeTabSelect", AddToEndSingleTagStrategy.class);
        }

        public void applyTo(LoginTabsView view) {
            view.selectStoreTab();
        }

        @Override
        public void apply(LoginTabsView view) {
            applyTo(view);
        }
    }

    /**
     * SelectPageCommand and ReselectPageCommand share the pageSelect tag, so recording either
     * removes the other from history.
     */
    public class SelectPageCommand extends ViewCommand<LoginTabsView> {
        SelectPageCommand() {
            super("pageSelect", AddToEndSingleTagStrategy.class);
        }

        public void applyTo(LoginTabsView view) {
            view.selectPage();
        }

        @Override
        public void apply(LoginTabsView view) {
            applyTo(view);
        }
    }

    public class ReselectPageCommand extends ViewCommand<LoginTabsView> {
        ReselectPageCommand() {
            super("pageSelect", AddToEndSingleTagStrategy.class);
        }

        public void applyTo(LoginTabsView view) {
            view.reselectPage();
        }

        @Override
        public void apply(LoginTabsView view) {
            applyTo(view);
        }
    }

    /**
     * Under AddToEndSingleStrategy the tag string is just a label; an earlier command of this same
     * class is removed instead.
     */
    public class SetPersonTabTextCommand extends ViewCommand<LoginTabsView> {
        public final String text;

        SetPersonTabTextCommand(String text) {
            super("setPersonTabText", AddToEndSingleStrategy.class);
            this.text = text;
        }

        public void applyTo(LoginTabsView view) {
            view.setPersonTabText(this.text);
        }

        @Override
        public void apply(LoginTabsView view) {
            applyTo(view);
        }
    }

    /**
     * Keeps only the newest store tab label, since a new command of this class displaces the old
     * one.
     */
    public class SetStoreTabTextCommand extends ViewCommand<LoginTabsView> {
        public final String text;

        SetStoreTabTextCommand(String text) {
            super("setStoreTabText", AddToEndSingleStrategy.class);
            this.text = text;
        }

        public void applyTo(LoginTabsView view) {
            view.setStoreTabText(this.text);
        }

        @Override
        public void apply(LoginTabsView view) {
            applyTo(view);
        }
    }

    /**
     * Holds the title text for replay; one SetTitleCommand at most stays in history.
     */
    public class SetTitleCommand extends ViewCommand<LoginTabsView> {
        public final String text;

        SetTitleCommand(String text) {
            super("setTitle", AddToEndSingleStrategy.class);
            this.text = text;
        }

        public void applyTo(LoginTabsView view) {
            view.setTitle(this.text);
        }

        @Override
        public void apply(LoginTabsView view) {
            applyTo(view);
        }
    }
}
