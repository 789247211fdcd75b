/*
 * Records each NotificationPermissionView call as a ViewCommand, so a dialog that attaches after
 * the call, or is recreated, still receives it. Every method follows the same sequence: build the
 * command, let viewCommands.beforeApply file it under its strategy, stop if no view is attached,
 * call each attached view directly, then let afterApply finish the strategy's bookkeeping. The
 * text setters keep only their latest value, and requestNotificationPermission is delivered once.
 */
package com.zenberel.delivery.client.ui.permission_dialog.notification;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Keeps the NotificationPermissionView calls for views attached later (what Moxy's processor would generate).
 */
public class NotificationPermissionView$$State extends MvpViewState<NotificationPermissionView> implements NotificationPermissionView {
    /**
     * Holds the title so apply can pass the same string to a view that attaches after setTitle was
     * called.
     */
    public class SetTitleCommand extends ViewCommand<NotificationPermissionView> {
        public final String title;

        SetTitleCommand(String title) {
            // Under AddToEndSingleStrategy an earlier SetTitleCommand is removed from the queue
            // before this one is added, so setTitle("A") then setTitle("B") replays only "B".
            super("setTitle", AddToEndSingleStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(NotificationPermissionView mvpView) {
            mvpView.setTitle(title);
        }
    }

    @Override
    public void setTitle(String title) {
        SetTitleCommand command = new SetTitleCommand(title);
        viewCommands.beforeApply(command);

        // Returning here skips afterApply; the command stays queued and is applied once a view
        // attaches.
        if (hasNotView()) return;

        for (NotificationPermissionView view : views) {
            view.setTitle(title);
        }

        viewCommands.afterApply(command);
    }

    public class SetMessageCommand extends ViewCommand<NotificationPermissionView> {
        public final String message;

        SetMessageCommand(String message) {
            super("setMessage", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(NotificationPermissionView mvpView) {
            mvpView.setMessage(message);
        }
    }

    @Override
    public void setMessage(String message) {
        SetMessageCommand command = new SetMessageCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (NotificationPermissionView view : views) {
            view.setMessage(message);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The allow and skip button texts have separate command classes, so each keeps its own latest
     * value and one never replaces the other.
     */
    public class SetAllowButtonTextCommand extends ViewCommand<NotificationPermissionView> {
        public final String text;

        SetAllowButtonTextCommand(String text) {
            super("setAllowButtonText", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(NotificationPermissionView mvpView) {
            mvpView.setAllowButtonText(text);
        }
    }

    @Override
    public void setAllowButtonText(String text) {
        SetAllowButtonTextCommand command = new SetAllowButtonTextCommand(text);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (NotificationPermissionView view : views) {
            view.setAllowButtonText(text);
        }

        viewCommands.afterApply(command);
    }

    public class SetSkipButtonTextCommand extends ViewCommand<NotificationPermissionView> {
        public final String text;

        SetSkipButtonTextCommand(String text) {
            super("setSkipButtonText", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(NotificationPermissionView mvpView) {
            mvpView.setSkipButtonText(text);
        }
    }

    @Override
    public void setSkipButtonText(String text) {
        SetSkipButtonTextCommand command = new SetSkipButtonTextCommand(text);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (NotificationPermissionView view : views) {
            view.setSkipButtonText(text);
        }

        viewCommands.afterApply(command);
    }

    public class RequestNotificationPermissionCommand extends ViewCommand<NotificationPermissionView> {

        RequestNotificationPermissionCommand() {
            // OneExecutionStateStrategy keeps the request only until a view has executed it, so a
            // recreated dialog does not ask for the permission again.
            super("requestNotificationPermission", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(NotificationPermissionView mvpView) {
            mvpView.requestNotificationPermission();
        }
    }

    @Override
    public void requestNotificationPermission() {
        RequestNotificationPermissionCommand command = new RequestNotificationPermissionCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (NotificationPermissionView view : views) {
            view.requestNotificationPermission();
        }

        // Here afterApply drops the command from the queue, because every attached view has
        // already run it.
        viewCommands.afterApply(command);
    }
}
