/*
 * Stands between the presenter and any attached ZenreRixAddressView. Each interface method wraps
 * its arguments in a ViewCommand, lets Moxy's command queue record it according to the command's
 * strategy, and then forwards the call to every attached view. Commands issued while no view is
 * attached stay queued and are replayed on the next attach. OneExecutionStateStrategy commands
 * reach a view once and then leave the queue. AddToEndSingleStrategy commands, used for
 * displayViewModel and requestLocationPermission, replace any earlier command of the same class
 * and stay queued, so they are replayed on every reattach.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address;

import com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.same_day.SameDayTimePickerFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.standard.TimePickerFragment;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import org.joda.time.LocalDateTime;

import ru.mibetec.model.compose_order.local.AddressSelectionParameters;

/**
 * views (the attached views) and viewCommands (the queue) come from MvpViewState. Every override
 * below follows the same four steps, so a new view method needs both a command class and a
 * matching override here.
 */
public class ZenreRixAddressViewState extends MvpViewState<ZenreRixAddressView> implements ZenreRixAddressView {
    /**
     * Captures the call's arguments in final fields, so a replay uses the references that existed
     * when the call was issued.
     */
    public class DisplayErrorMessageCommand extends ViewCommand<ZenreRixAddressView> {
        public final String message;

        public final boolean isDismissible;

        DisplayErrorMessageCommand(String message, boolean isDismissible) {
            // The first argument is the command's tag and the second its strategy class.
            // OneExecutionStateStrategy drops the command once it has been applied, so an error
            // that has been shown does not appear again on reattach.
            super("displayErrorMessage", OneExecutionStateStrategy.class);
            this.message = message;
            this.isDismissible = isDismissible;
        }

        @Override
        public void apply(ZenreRixAddressView mvpView) {
            mvpView.displayErrorMessage(message, isDismissible);
        }
    }

    @Override
    public void displayErrorMessage(String message, boolean isDismissible) {
        DisplayErrorMessageCommand command = new DisplayErrorMessageCommand(message, isDismissible);
        // beforeApply must come before the view check, because it is what queues the command. If
        // it ran after the early return, calls made while the screen is detached would be lost.
        viewCommands.beforeApply(command);
        // With no attached view the call stops here; the queued command is applied when a view
        // attaches.
        if (hasNotView()) return;
        // Live views get the method called directly rather than through command.apply. Both paths
        // call the same view method with the same arguments.
        for (ZenreRixAddressView view : views) {
            view.displayErrorMessage(message, isDismissible);
        }
        // Lets the strategy decide whether to keep or drop the command now that live views have
        // seen it; this strategy drops it.
        viewCommands.afterApply(command);
    }

    public class ShowDeleteAddressConfirmationDialogCommand extends ViewCommand<ZenreRixAddressView> {

        ShowDeleteAddressConfirmationDialogCommand() {
            // Has no arguments, so the command only records that the dialog was requested.
            super("showDeleteAddressConfirmationDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ZenreRixAddressView mvpView) {
            mvpView.showDeleteAddressConfirmationDialog();
        }
    }

    @Override
    public void showDeleteAddressConfirmationDialog() {
        ShowDeleteAddressConfirmationDialogCommand command = new ShowDeleteAddressConfirmationDialogCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (ZenreRixAddressView view : views) {
            view.showDeleteAddressConfirmationDialog();
        }
        viewCommands.afterApply(command);
    }

    public class OpenContactPickerCommand extends ViewCommand<ZenreRixAddressView> {

        OpenContactPickerCommand() {
            // Runs once, so a picker that was already opened is not opened again after a reattach.
            super("openContactPicker", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ZenreRixAddressView mvpView) {
            mvpView.openContactPicker();
        }
    }

    @Override
    public void openContactPicker() {
        OpenContactPickerCommand command = new OpenContactPickerCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (ZenreRixAddressView view : views) {
            view.openContactPicker();
        }
        viewCommands.afterApply(command);
    }

    public class RequestLocationPermissionCommand extends ViewCommand<ZenreRixAddressView> {

        RequestLocationPermissionCommand() {
            // AddToEndSingleStrategy keeps this command after it runs, so the permission request
            // is made again on every reattach. A second call replaces the queued one instead of
            // adding another, so at most one request is ever queued.
            super("requestLocationPermission", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ZenreRixAddressView mvpView) {
            mvpView.requestLocationPermission();
        }
    }

    @Override
    public void requestLocationPermission() {
        RequestLocationPermissionCommand command = new RequestLocationPermissionCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (ZenreRixAddressView view : views) {
            view.requestLocationPermission();
        }
        // For this strategy afterApply leaves the command in the queue, unlike the one-execution
        // commands around it.
        viewCommands.afterApply(command);
    }

    public class UpdateTimePickerMinRequiredTimeCommand extends ViewCommand<ZenreRixAddressView> {
        public final LocalDateTime minTime;

        public final LocalDateTime maxTime;

        UpdateTimePickerMinRequiredTimeCommand(LocalDateTime minTime, LocalDateTime maxTime) {
            // Carries both ends of the time range. They stay queued until a view applies the
            // command once.
            super("updateTimePickerMinRequredTime", OneExecutionStateStrategy.class);
            this.minTime = minTime;
            this.maxTime = maxTime;
        }

        @Override
        public void apply(ZenreRixAddressView mvpView) {
            mvpView.updateTimePickerMinRequiredTime(minTime, maxTime);
        }
    }

    @Override
    public void updateTimePickerMinRequiredTime(LocalDateTime minTime, LocalDateTime maxTime) {
        UpdateTimePickerMinRequiredTimeCommand command = new UpdateTimePickerMinRequiredTimeCommand(minTime, maxTime);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (ZenreRixAddressView view : views) {
            view.updateTimePickerMinRequiredTime(minTime, maxTime);
        }
        viewCommands.afterApply(command);
    }

    public class RequestReadContactsPermissionCommand extends ViewCommand<ZenreRixAddressView> {

        RequestReadContactsPermissionCommand() {
            super("requestReadContactsPermission", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ZenreRixAddressView mvpView) {
            mvpView.requestReadContactsPermission();
        }
    }

    @Override
    public void requestReadContactsPermission() {
        RequestReadContactsPermissionCommand command = new RequestReadContactsPermissionCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (ZenreRixAddressView view : views) {
            view.requestReadContactsPermission();
        }
        viewCommands.afterApply(command);
    }

    public class OpenAddressSelectionScreenCommand extends ViewCommand<ZenreRixAddressView> {
        public final AddressSelectionParameters parameters;

        OpenAddressSelectionScreenCommand(AddressSelectionParameters parameters) {
            // parameters is held by reference, so live dispatch and replay both hand the view the
            // same AddressSelectionParameters object.
            super("openAddressSelectionScreen", OneExecutionStateStrategy.class);
            this.parameters = parameters;
        }

        @Override
        public void apply(ZenreRixAddressView mvpView) {
            mvpView.openAddressSelectionScreen(parameters);
        }
    }

    @Override
    public void openAddressSelectionScreen(AddressSelectionParameters parameters) {
        OpenAddressSelectionScreenCommand command = new OpenAddressSelectionScreenCommand(parameters);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (ZenreRixAddressView view : views) {
            view.openAddressSelectionScreen(parameters);
        }
        viewCommands.afterApply(command);
    }

    public class ShowInfoCommand extends ViewCommand<ZenreRixAddressView> {
        public final String info;

        ShowInfoCommand(String info) {
            // The info string is stored when the call is made; a view that attaches later receives
            // it once.
            super("showInfo", OneExecutionStateStrategy.class);
            this.info = info;
        }

        @Override
        public void apply(ZenreRixAddressView mvpView) {
            mvpView.showInfo(info);
        }
    }

    @Override
    public void showInfo(String info) {
        ShowInfoCommand command = new ShowInfoCommand(info);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (ZenreRixAddressView view : views) {
            view.showInfo(info);
        }
        viewCommands.afterApply(command);
    }

    public class ShowCourierInstructionsSettingsCommand extends ViewCommand<ZenreRixAddressView> {

        ShowCourierInstructionsSettingsCommand() {
            super("showCourierInstructionsSettings", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ZenreRixAddressView mvpView) {
            mvpView.showCourierInstructionsSettings();
        }
    }

    @Override
    public void showCourierInstructionsSettings() {
        ShowCourierInstructionsSettingsCommand command = new ShowCourierInstructionsSettingsCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (ZenreRixAddressView view : views) {
            view.showCourierInstructionsSettings();
        }
        viewCommands.afterApply(command);
    }

    public class OpenPermissionSettingsCommand extends ViewCommand<ZenreRixAddressView> {

        OpenPermissionSettingsCommand() {
            super("openPermissionSettings", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ZenreRixAddressView mvpView) {
            mvpView.openPermissionSettings();
        }
    }

    @Override
    public void openPermissionSettings() {
        OpenPermissionSettingsCommand command = new OpenPermissionSettingsCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (ZenreRixAddressView view : views) {
            view.openPermissionSettings();
        }
        viewCommands.afterApply(command);
    }

    public class OpenSameDayTimePickerCommand extends ViewCommand<ZenreRixAddressView> {
        /**
         * Same-day and standard pickers are separate command classes with one-execution
         * strategies, so queuing one does not remove a queued request to open the other.
         */
        public final SameDayTimePickerFragment.Parameters parameters;

        OpenSameDayTimePickerCommand(SameDayTimePickerFragment.Parameters parameters) {
            super("openSameDayTimePicker", OneExecutionStateStrategy.class);
            this.parameters = parameters;
        }

        @Override
        public void apply(ZenreRixAddressView mvpView) {
            mvpView.openSameDayTimePicker(parameters);
        }
    }

    @Override
    public void openSameDayTimePicker(SameDayTimePickerFragment.Parameters parameters) {
        OpenSameDayTimePickerCommand command = new OpenSameDayTimePickerCommand(parameters);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (ZenreRixAddressView view : views) {
            view.openSameDayTimePicker(parameters);
        }
        viewCommands.afterApply(command);
    }

    public class ShowPhoneNumberSelectionErrorCommand extends ViewCommand<ZenreRixAddressView> {
        /**
         * Holds the string that the interface names title; apply passes it as the only argument.
         */
        public final String phoneNumber;

        ShowPhoneNumberSelectionErrorCommand(String phoneNumber) {
            super("showPhoneNumberSelectionError", OneExecutionStateStrategy.class);
            this.phoneNumber = phoneNumber;
        }

        @Override
        public void apply(ZenreRixAddressView mvpView) {
            mvpView.showPhoneNumberSelectionError(phoneNumber);
        }
    }

    @Override
    public void showPhoneNumberSelectionError(String phoneNumber) {
        ShowPhoneNumberSelectionErrorCommand command = new ShowPhoneNumberSelectionErrorCommand(phoneNumber);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (ZenreRixAddressView view : views) {
            view.showPhoneNumberSelectionError(phoneNumber);
        }
        viewCommands.afterApply(command);
    }

    public class DisplayViewModelCommand extends ViewCommand<ZenreRixAddressView> {
        public final ZenreRixAddressViewModel viewModel;

        DisplayViewModelCommand(ZenreRixAddressViewModel viewModel) {
            // AddToEndSingleStrategy keeps only the newest view model. If displayViewModel is
            // called twice while detached, one command is queued, so the view that attaches next
            // renders only the second model, and renders it again on each later reattach.
            super("displayViewModel", AddToEndSingleStrategy.class);
            this.viewModel = viewModel;
        }

        @Override
        public void apply(ZenreRixAddressView mvpView) {
            mvpView.displayViewModel(viewModel);
        }
    }

    @Override
    public void displayViewModel(ZenreRixAddressViewModel viewModel) {
        DisplayViewModelCommand command = new DisplayViewModelCommand(viewModel);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (ZenreRixAddressView view : views) {
            // Attached views render the model now, and the command stays queued so views attaching
            // later get the same model.
            view.displayViewModel(viewModel);
        }
        viewCommands.afterApply(command);
    }

    public class ShowContactPermissionDeniedExplanationCommand extends ViewCommand<ZenreRixAddressView> {
        public final String title;

        public final String message;

        public final String buttonText;

        ShowContactPermissionDeniedExplanationCommand(String title, String message, String buttonText) {
            // The show and hide explanation commands are separate one-shot commands, so neither
            // cancels the other. A show followed by a hide while detached replays both, in that
            // order, on attach.
            super("showContactPermissionDeniedExplanation", OneExecutionStateStrategy.class);
            this.title = title;
            this.message = message;
            this.buttonText = buttonText;
        }

        @Override
        public void apply(ZenreRixAddressView mvpView) {
            mvpView.showContactPermissionDeniedExplanation(title, message, buttonText);
        }
    }

    @Override
    public void showContactPermissionDeniedExplanation(String title, String message, String buttonText) {
        ShowContactPermissionDeniedExplanationCommand command = new ShowContactPermissionDeniedExplanationCommand(title, message, buttonText);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (ZenreRixAddressView view : views) {
            view.showContactPermissionDeniedExplanation(title, message, buttonText);
        }
        viewCommands.afterApply(command);
    }

    public class HideContactPermissionDeniedExplanationCommand extends ViewCommand<ZenreRixAddressView> {

        HideContactPermissionDeniedExplanationCommand() {
            super("hideContactPermissionDeniedExplanation", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ZenreRixAddressView mvpView) {
            mvpView.hideContactPermissionDeniedExplanation();
        }
    }

    @Override
    public void hideContactPermissionDeniedExplanation() {
        HideContactPermissionDeniedExplanationCommand command = new HideContactPermissionDeniedExplanationCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (ZenreRixAddressView view : views) {
            view.hideContactPermissionDeniedExplanation();
        }
        viewCommands.afterApply(command);
    }

    public class OpenPermissionJustificationDialogCommand extends ViewCommand<ZenreRixAddressView> {

        OpenPermissionJustificationDialogCommand() {
            // Runs once, so the justification dialog is not shown a second time when the view
            // reattaches.
            super("openPermissionJustificationDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ZenreRixAddressView mvpView) {
            mvpView.openPermissionJustificationDialog();
        }
    }

    @Override
    public void openPermissionJustificationDialog() {
        OpenPermissionJustificationDialogCommand command = new OpenPermissionJustificationDialogCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (ZenreRixAddressView view : views) {
            view.openPermissionJustificationDialog();
        }
        viewCommands.afterApply(command);
    }

    public class OpenTimePickerCommand extends ViewCommand<ZenreRixAddressView> {
        public final TimePickerFragment.Parameters parameters;

        OpenTimePickerCommand(TimePickerFragment.Parameters parameters) {
            // Like the other commands that carry parameters, the value is stored when the call is
            // made and reused if the command is replayed.
            super("openTimePicker", OneExecutionStateStrategy.class);
            this.parameters = parameters;
        }

        @Override
        public void apply(ZenreRixAddressView mvpView) {
            mvpView.openTimePicker(parameters);
        }
    }

    @Override
    public void openTimePicker(TimePickerFragment.Parameters parameters) {
        OpenTimePickerCommand command = new OpenTimePickerCommand(parameters);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (ZenreRixAddressView view : views) {
            view.openTimePicker(parameters);
        }
        // Removes the command from the queue once live views have opened the picker, so a later
        // attach does not open it again.
        viewCommands.afterApply(command);
    }
}
