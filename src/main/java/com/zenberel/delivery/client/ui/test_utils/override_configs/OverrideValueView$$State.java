/*
 * Records each OverrideValueView call as a command, sends it to every attached view, and keeps it
 * under its strategy so that a view attaching later is brought up to date. Each method builds its
 * command and passes it to beforeApply. It stops there when no view is attached; otherwise it
 * calls the views and then afterApply. The three mode commands hold the editor's current form,
 * while notifyResultSaved is a one-off event.
 */
package com.zenberel.delivery.client.ui.test_utils.override_configs;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Keeps the OverrideValueView calls for views attached later (what Moxy's processor would generate).
 */
public class OverrideValueView$$State extends MvpViewState<OverrideValueView> implements OverrideValueView {
    public class ApplyBooleanModeCommand extends ViewCommand<OverrideValueView> {
        public final String fieldKey;
        public final boolean fieldValue;

        ApplyBooleanModeCommand(String fieldKey, boolean fieldValue) {
            // AddToEndSingleStrategy keeps only the latest call of this command class, so a
            // repeated boolean mode replaces the earlier one. The string and unsupported-type
            // commands are separate classes and stay queued alongside it.
            super("applyBooleanMode", AddToEndSingleStrategy.class);
            this.fieldKey = fieldKey;
            this.fieldValue = fieldValue;
        }

        @Override
        public void apply(OverrideValueView mvpView) {
            mvpView.applyBooleanMode(fieldKey, fieldValue);
        }
    }

    @Override
    public void applyBooleanMode(String fieldKey, boolean fieldValue) {
        ApplyBooleanModeCommand command = new ApplyBooleanModeCommand(fieldKey, fieldValue);
        viewCommands.beforeApply(command);

        // With no view attached the call ends here, and the queued command is applied to the next
        // view that attaches.
        if (hasNotView()) return;

        for (OverrideValueView view : views) {
            view.applyBooleanMode(fieldKey, fieldValue);
        }

        viewCommands.afterApply(command);
    }

    public class ApplyStringModeCommand extends ViewCommand<OverrideValueView> {
        public final String fieldKey;
        public final String fieldValue;

        ApplyStringModeCommand(String fieldKey, String fieldValue) {
            super("applyStringMode", AddToEndSingleStrategy.class);
            this.fieldKey = fieldKey;
            this.fieldValue = fieldValue;
        }

        @Override
        public void apply(OverrideValueView mvpView) {
            mvpView.applyStringMode(fieldKey, fieldValue);
        }
    }

    @Override
    public void applyStringMode(String fieldKey, String fieldValue) {
        ApplyStringModeCommand command = new ApplyStringModeCommand(fieldKey, fieldValue);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OverrideValueView view : views) {
            view.applyStringMode(fieldKey, fieldValue);
        }

        viewCommands.afterApply(command);
    }

    public class ShowUnsupportedTypeCommand extends ViewCommand<OverrideValueView> {
        public final String typeName;

        ShowUnsupportedTypeCommand(String typeName) {
            super("showUnsupportedType", AddToEndSingleStrategy.class);
            this.typeName = typeName;
        }

        @Override
        public void apply(OverrideValueView mvpView) {
            mvpView.showUnsupportedType(typeName);
        }
    }

    @Override
    public void showUnsupportedType(String typeName) {
        ShowUnsupportedTypeCommand command = new ShowUnsupportedTypeCommand(typeName);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OverrideValueView view : views) {
            view.showUnsupportedType(typeName);
        }

        viewCommands.afterApply(command);
    }

    public class NotifyResultSavedCommand extends ViewCommand<OverrideValueView> {

        NotifyResultSavedCommand() {
            // OneExecutionStateStrategy queues the event, and afterApply removes it once it is
            // delivered. The saved notice therefore reaches one attach only: now if a view is
            // present, else the next one, and never again on recreation.
            super("notifyResultSaved", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(OverrideValueView mvpView) {
            mvpView.notifyResultSaved();
        }
    }

    @Override
    public void notifyResultSaved() {
        NotifyResultSavedCommand command = new NotifyResultSavedCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (OverrideValueView view : views) {
            view.notifyResultSaved();
        }

        // Removes the delivered one-off command from the queue. This step is skipped when no view
        // was attached, which keeps the command for the next attach.
        viewCommands.afterApply(command);
    }

}
