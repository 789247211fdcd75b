/*
 * Records each AddressesView call as a command, forwards it to every attached view, and queues it
 * so that later views catch up. The title, subtitle and address list are kept as the latest of
 * each and replayed after recreation. Expanding and closing the sheet are one-off events, removed
 * from the queue once applied. Every method follows the same order: build the command,
 * beforeApply, return if there is no view, call the views, afterApply.
 */
package com.zenberel.delivery.client.ui.tracking_link_ui;

import java.util.List;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Keeps the AddressesView calls for views attached later (what Moxy's processor would generate).
 */
public class AddressesView$$State extends MvpViewState<AddressesView> implements AddressesView {
    public class SetTitleCommand extends ViewCommand<AddressesView> {
        public final String text;

        SetTitleCommand(String text) {
            // Only the latest title stays in the queue, so a recreated sheet shows the last text
            // set.
            super("setTitle", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(AddressesView mvpView) {
            mvpView.setTitle(text);
        }
    }

    @Override
    public void setTitle(String text) {
        SetTitleCommand command = new SetTitleCommand(text);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (AddressesView view : views) {
            view.setTitle(text);
        }

        viewCommands.afterApply(command);
    }

    public class SetSubtitleCommand extends ViewCommand<AddressesView> {
        public final String text;

        SetSubtitleCommand(String text) {
            super("setSubtitle", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(AddressesView mvpView) {
            mvpView.setSubtitle(text);
        }
    }

    @Override
    public void setSubtitle(String text) {
        SetSubtitleCommand command = new SetSubtitleCommand(text);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (AddressesView view : views) {
            view.setSubtitle(text);
        }

        viewCommands.afterApply(command);
    }

    public class ShowAddressesCommand extends ViewCommand<AddressesView> {
        public final List<AddressItemView> items;

        ShowAddressesCommand(List<AddressItemView> items) {
            super("showAddresses", AddToEndSingleStrategy.class);
            // The list is held by reference and replayed as it is, so changing it after the call
            // changes what a later view receives.
            this.items = items;
        }

        @Override
        public void apply(AddressesView mvpView) {
            mvpView.showAddresses(items);
        }
    }

    @Override
    public void showAddresses(List<AddressItemView> items) {
        ShowAddressesCommand command = new ShowAddressesCommand(items);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (AddressesView view : views) {
            view.showAddresses(items);
        }

        viewCommands.afterApply(command);
    }

    public class ExpandSheetCommand extends ViewCommand<AddressesView> {

        ExpandSheetCommand() {
            // A one-off event: it goes to the views present now, or to the next view that attaches
            // if there are none, and is then dropped.
            super("expandSheet", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AddressesView mvpView) {
            mvpView.expandSheet();
        }
    }

    @Override
    public void expandSheet() {
        ExpandSheetCommand command = new ExpandSheetCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (AddressesView view : views) {
            view.expandSheet();
        }

        viewCommands.afterApply(command);
    }

    public class CloseCommand extends ViewCommand<AddressesView> {

        CloseCommand() {
            // Like expandSheet, closing is applied once and not replayed, so a view recreated
            // afterwards is not closed again.
            super("close", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AddressesView mvpView) {
            mvpView.close();
        }
    }

    @Override
    public void close() {
        CloseCommand command = new CloseCommand();
        viewCommands.beforeApply(command);

        // Without a view the close waits in the queue until one attaches.
        if (hasNotView()) return;

        for (AddressesView view : views) {
            view.close();
        }

        // Drops the delivered close so that recreation does not repeat it.
        viewCommands.afterApply(command);
    }

}
