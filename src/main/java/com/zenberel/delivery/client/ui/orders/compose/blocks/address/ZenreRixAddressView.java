/*
 * Declares what the address block's presenter can ask its screen to do: show errors and info, open
 * pickers, dialogs and settings, request permissions and render a ZenreRixAddressViewModel.
 * ViewDefaults supplies the default for the second argument of displayErrorMessage.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address;

import com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.same_day.SameDayTimePickerFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.standard.TimePickerFragment;

import moxy.MvpView;

import org.joda.time.LocalDateTime;

import ru.mibetec.model.compose_order.local.AddressSelectionParameters;

/**
 * Every method here is dispatched through ZenreRixAddressViewState, which decides by strategy
 * whether a call is replayed when the view reattaches.
 */
public interface ZenreRixAddressView extends MvpView {

    /**
     * isDismissible is passed through unchanged by the view state; ViewDefaults sets it to false
     * when the caller omits it.
     */
    void displayErrorMessage(String message, boolean isDismissible);

    void showDeleteAddressConfirmationDialog();

    void openContactPicker();

    void requestLocationPermission();

    void updateTimePickerMinRequiredTime(LocalDateTime minTime, LocalDateTime maxTime);

    void requestReadContactsPermission();

    void openAddressSelectionScreen(AddressSelectionParameters parameters);

    void showInfo(String message);

    void showCourierInstructionsSettings();

    void openPermissionSettings();

    void openSameDayTimePicker(SameDayTimePickerFragment.Parameters parameters);

    void showPhoneNumberSelectionError(String title);

    void displayViewModel(ZenreRixAddressViewModel viewModel);

    void showContactPermissionDeniedExplanation(String title, String message, String buttonText);

    void hideContactPermissionDeniedExplanation();

    void openPermissionJustificationDialog();

    void openTimePicker(TimePickerFragment.Parameters parameters);

    abstract class ViewDefaults {
        /**
         * The caller passes a bit mask of the arguments it left out, and bit 0x2 marks
         * isDismissible as left out. goodComplexParam must be null; any other value throws
         * UnsupportedOperationException before anything is shown.
         */
        public static void displayErrorMessage(ZenreRixAddressView __outer, String message, boolean isDismissible, int __mask, Object goodComplexParam) {
            if (goodComplexParam != null){
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: displayErrorMessage");
            }
            // Example: mask 0x2 with isDismissible true calls displayErrorMessage(message, false),
            // while mask 0 passes true through. Bit 0x1 is never checked, so message is always
            // forwarded as given.
            if ((__mask & 0x2) != 0) {
                isDismissible = false;
            }
            __outer.displayErrorMessage(message, isDismissible);
        }
    }
}
