/*
 * Moxy view state that stands in for RearrangeAddressView. Each view method wraps its arguments in
 * a ViewCommand and registers it with viewCommands before anything else. It then forwards the call
 * to every attached view and reports completion so the command's strategy can keep or drop it.
 * Commands queued while no view is attached are replayed when one attaches.
 */
package com.zenberel.delivery.client.rearrange_address_ui;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class RearrangeAddressViewState extends MvpViewState<RearrangeAddressView> implements RearrangeAddressView {
    public class ShowDeleteConfirmationCommand extends ViewCommand<RearrangeAddressView> {
        public final String message;

        public final String okText;

        public final String cancelText;

        ShowDeleteConfirmationCommand(String message, String okText, String cancelText) {
            // With OneExecutionStateStrategy the confirmation stays queued only until a view has
            // run it once. A request made while detached therefore appears on the next attach, and
            // a later reattach does not show it again.
            super("showDeleteConfirmation", OneExecutionStateStrategy.class);
            this.message = message;
            this.okText = okText;
            this.cancelText = cancelText;
        }

        @Override
        public void apply(RearrangeAddressView mvpView) {
            mvpView.showDeleteConfirmation(message, okText, cancelText);
        }
    }

    public void showDeleteConfirmation(String message, String okText, String cancelText) {
        ShowDeleteConfirmationCommand command = new ShowDeleteConfirmationCommand(message, okText, cancelText);
        // beforeApply comes first so the command is queued even when the early return below skips
        // the views.
        viewCommands.beforeApply(command);

        // With no view attached, the command simply waits in the queue, and afterApply is not
        // called for it yet.
        if (hasNotView()) {
            return;
        }

        for (RearrangeAddressView view : views) {
            view.showDeleteConfirmation(message, okText, cancelText);
        }

        // afterApply lets the strategy drop one-shot commands now that every attached view has run
        // them.
        viewCommands.afterApply(command);
    }

    public class SetSubtitleCommand extends ViewCommand<RearrangeAddressView> {
        public final String subtitle;

        SetSubtitleCommand(String subtitle) {
            // AddToEndSingleStrategy replaces any earlier setSubtitle command, so a reattached
            // view receives only the latest subtitle.
            super("setSubtitle", AddToEndSingleStrategy.class);
            this.subtitle = subtitle;
        }

        @Override
        public void apply(RearrangeAddressView mvpView) {
            mvpView.setSubtitle(subtitle);
        }
    }

    public void setSubtitle(String subtitle) {
        SetSubtitleCommand command = new SetSubtitleCommand(subtitle);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (RearrangeAddressView view : views) {
            view.setSubtitle(subtitle);
        }

        viewCommands.afterApply(command);
    }

    public class ShowAddressesCommand extends ViewCommand<RearrangeAddressView> {
        /**
         * The list is stored without copying, so changes made to it later show when the command is
         * replayed.
         */
        public final List items;

        ShowAddressesCommand(List items) {
            // Keeps only the last address list; a view attaching after three showAddresses calls
            // gets only the third list.
            super("showAddresses", AddToEndSingleStrategy.class);
            this.items = items;
        }

        @Override
        public void apply(RearrangeAddressView mvpView) {
            mvpView.showAddresses(items);
        }
    }

    public void showAddresses(List order) {
        ShowAddressesCommand command = new ShowAddressesCommand(order);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (RearrangeAddressView view : views) {
            view.showAddresses(order);
        }

        viewCommands.afterApply(command);
    }

    public class NotifyAddressesChangedCommand extends ViewCommand<RearrangeAddressView> {
        NotifyAddressesChangedCommand() {
            // One-shot, unlike showAddresses, so a view that already handled this notification is
            // not notified again on reattach.
            super("notifyAddressesChanged", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RearrangeAddressView mvpView) {
            mvpView.notifyAddressesChanged();
        }
    }

    public void notifyAddressesChanged() {
        NotifyAddressesChangedCommand command = new NotifyAddressesChangedCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (RearrangeAddressView view : views) {
            view.notifyAddressesChanged();
        }

        viewCommands.afterApply(command);
    }

    public class SetTitleCommand extends ViewCommand<RearrangeAddressView> {
        public final String title;

        SetTitleCommand(String title) {
            // Like the subtitle, only the most recent title is kept for replay.
            super("setTitle", AddToEndSingleStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(RearrangeAddressView mvpView) {
            mvpView.setTitle(title);
        }
    }

    public void setTitle(String title) {
        SetTitleCommand command = new SetTitleCommand(title);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (RearrangeAddressView view : views) {
            view.setTitle(title);
        }

        viewCommands.afterApply(command);
    }
}
