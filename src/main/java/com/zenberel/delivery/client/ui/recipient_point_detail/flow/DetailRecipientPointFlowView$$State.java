/*
 * Records DetailRecipientPointFlowView calls so that a flow screen attaching later sees the right
 * state. Each method queues its command with beforeApply and returns early when no view is
 * attached; otherwise it calls every attached view and then afterApply. The loading pair shares
 * the tag "loading" under AddToEndSingleTagStrategy, so the queue holds at most one of them. The
 * error, success, photo and permission dialog commands use OneExecutionStateStrategy and are
 * delivered once.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.flow;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Keeps the DetailRecipientPointFlowView calls for views attached later (what Moxy's processor would generate).
 */
public class DetailRecipientPointFlowView$$State extends MvpViewState<DetailRecipientPointFlowView> implements DetailRecipientPointFlowView {
    /**
     * The tag string must match HideLoadingCommand's. If the tags differed, both commands would
     * stay queued and replay would depend on their order instead of one replacing the other.
     */
    public class ShowLoadingCommand extends ViewCommand<DetailRecipientPointFlowView> {

        ShowLoadingCommand() {
            super("loading", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(DetailRecipientPointFlowView mvpView) {
            mvpView.showLoading();
        }
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        viewCommands.beforeApply(command);

        // The early return skips afterApply, which keeps a loading command queued for a view that
        // attaches later.
        if (hasNotView()) return;

        for (DetailRecipientPointFlowView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(command);
    }

    public class HideLoadingCommand extends ViewCommand<DetailRecipientPointFlowView> {

        HideLoadingCommand() {
            // Same tag as ShowLoadingCommand: showLoading then hideLoading leaves only
            // HideLoadingCommand queued, so a view attaching afterwards starts with loading
            // hidden.
            super("loading", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(DetailRecipientPointFlowView mvpView) {
            mvpView.hideLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (DetailRecipientPointFlowView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(command);
    }

    public class ShowErrorCommand extends ViewCommand<DetailRecipientPointFlowView> {
        public final String message;

        ShowErrorCommand(String message) {
            // A message is dropped once it has been delivered, so a recreated view does not show
            // the same error again.
            super("showError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(DetailRecipientPointFlowView mvpView) {
            mvpView.showError(message);
        }
    }

    @Override
    public void showError(String message) {
        ShowErrorCommand command = new ShowErrorCommand(message);
        viewCommands.beforeApply(command);

        // If no view is attached, the error stays queued and is shown once when a view attaches.
        if (hasNotView()) return;

        for (DetailRecipientPointFlowView view : views) {
            view.showError(message);
        }

        viewCommands.afterApply(command);
    }

    public class ShowSuccessCommand extends ViewCommand<DetailRecipientPointFlowView> {
        public final String message;

        ShowSuccessCommand(String message) {
            super("showSuccess", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(DetailRecipientPointFlowView mvpView) {
            mvpView.showSuccess(message);
        }
    }

    @Override
    public void showSuccess(String message) {
        ShowSuccessCommand command = new ShowSuccessCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (DetailRecipientPointFlowView view : views) {
            view.showSuccess(message);
        }

        viewCommands.afterApply(command);
    }

    public class OpenPhotoCommand extends ViewCommand<DetailRecipientPointFlowView> {
        public final String imageUrl;

        OpenPhotoCommand(String imageUrl) {
            // The URL is kept in the command until a view runs openPhoto; after that the command
            // is removed.
            super("openPhoto", OneExecutionStateStrategy.class);
            this.imageUrl = imageUrl;
        }

        @Override
        public void apply(DetailRecipientPointFlowView mvpView) {
            mvpView.openPhoto(imageUrl);
        }
    }

    @Override
    public void openPhoto(String imageUrl) {
        OpenPhotoCommand command = new OpenPhotoCommand(imageUrl);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (DetailRecipientPointFlowView view : views) {
            view.openPhoto(imageUrl);
        }

        viewCommands.afterApply(command);
    }

    public class ShowNotificationPermissionDialogCommand extends ViewCommand<DetailRecipientPointFlowView> {

        ShowNotificationPermissionDialogCommand() {
            // One execution only, so the permission dialog is not opened again each time the flow
            // view is recreated.
            super("showNotificationPermissionDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DetailRecipientPointFlowView mvpView) {
            mvpView.showNotificationPermissionDialog();
        }
    }

    @Override
    public void showNotificationPermissionDialog() {
        ShowNotificationPermissionDialogCommand command = new ShowNotificationPermissionDialogCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (DetailRecipientPointFlowView view : views) {
            view.showNotificationPermissionDialog();
        }

        // afterApply removes this one-shot command, since every attached view has already shown
        // the dialog.
        viewCommands.afterApply(command);
    }

}
