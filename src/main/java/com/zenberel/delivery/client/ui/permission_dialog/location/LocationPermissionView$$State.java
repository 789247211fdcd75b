/*
 * Mirrors every LocationPermissionView call as a ViewCommand. Each method builds its command,
 * hands it to viewCommands.beforeApply so the strategy stores it, forwards the call to each
 * attached view, then calls afterApply. The four text setters use AddToEndSingleStrategy, so only
 * the latest call of each kind is kept and replayed to a view that attaches later. openSettings
 * uses OneExecutionStateStrategy, so it runs once and is then dropped. With no view attached, a
 * method returns right after beforeApply and leaves the command queued for the next attach.
 */
package com.zenberel.delivery.client.ui.permission_dialog.location;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Keeps the LocationPermissionView calls for views attached later (what Moxy's processor would generate).
 */
public class LocationPermissionView$$State extends MvpViewState<LocationPermissionView> implements LocationPermissionView {
    /**
     * Command for setTitle; on replay, apply passes a newly attached view the title stored at the
     * time of the call.
     */
    public class SetTitleCommand extends ViewCommand<LocationPermissionView> {
        public final String title;

        SetTitleCommand(String title) {
            // AddToEndSingleStrategy drops any earlier SetTitleCommand from the queue, so
            // setTitle("A") then setTitle("B") leaves only "B" to be replayed.
            super("setTitle", AddToEndSingleStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(LocationPermissionView mvpView) {
            mvpView.setTitle(title);
        }
    }

    @Override
    public void setTitle(String title) {
        SetTitleCommand command = new SetTitleCommand(title);
        // The command is queued first; if this came after the hasNotView check, a call made while
        // detached would be lost.
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (LocationPermissionView view : views) {
            view.setTitle(title);
        }

        viewCommands.afterApply(command);
    }

    public class SetMessageCommand extends ViewCommand<LocationPermissionView> {
        public final String message;

        SetMessageCommand(String message) {
            super("setMessage", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(LocationPermissionView mvpView) {
            mvpView.setMessage(message);
        }
    }

    @Override
    public void setMessage(String message) {
        SetMessageCommand command = new SetMessageCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (LocationPermissionView view : views) {
            view.setMessage(message);
        }

        viewCommands.afterApply(command);
    }

    public class SetButtonTextCommand extends ViewCommand<LocationPermissionView> {
        public final String text;

        SetButtonTextCommand(String text) {
            super("setButtonText", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(LocationPermissionView mvpView) {
            mvpView.setButtonText(text);
        }
    }

    @Override
    public void setButtonText(String text) {
        SetButtonTextCommand command = new SetButtonTextCommand(text);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (LocationPermissionView view : views) {
            view.setButtonText(text);
        }

        viewCommands.afterApply(command);
    }

    public class SetDescriptionCommand extends ViewCommand<LocationPermissionView> {
        public final String text;

        SetDescriptionCommand(String text) {
            super("setDescription", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(LocationPermissionView mvpView) {
            mvpView.setDescription(text);
        }
    }

    @Override
    public void setDescription(String text) {
        SetDescriptionCommand command = new SetDescriptionCommand(text);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (LocationPermissionView view : views) {
            view.setDescription(text);
        }

        viewCommands.afterApply(command);
    }

    public class OpenSettingsCommand extends ViewCommand<LocationPermissionView> {

        OpenSettingsCommand() {
            // OneExecutionStateStrategy keeps this command queued only until a view has run it, so
            // the settings are not opened again when the view is recreated.
            super("openSettings", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(LocationPermissionView mvpView) {
            mvpView.openSettings();
        }
    }

    @Override
    public void openSettings() {
        OpenSettingsCommand command = new OpenSettingsCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (LocationPermissionView view : views) {
            view.openSettings();
        }

        // For this strategy afterApply removes the command, so a view attached later will not open
        // the settings a second time.
        viewCommands.afterApply(command);
    }
}
