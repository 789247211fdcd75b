package ru.mibetec.model.compose_order.local

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.base.utils.GeoLocation
import ru.mibetec.model.analytics.events.AddressSuggestionEvents

/**
 * What the address selection screen opens with for the order point [addressPosition]: the point's
 * current values, the mode to start in and the analytics context; [formFillingId] names the order form session to the geocoder.
 */
@Parcelize
data class AddressSelectionParameters(
    val initialAddress: String?,
    val initialAddressLocation: GeoLocation?,
    val initialEntranceNumber: String?,
    val initialFloorNumber: String?,
    val initialApartmentNumberAvailable: Boolean?,
    val initialApartmentNumber: String?,
    val initialInvisibleMileNavigationInstructions: String?,
    val initialContactPerson: String?,
    val addressId: Long?,
    val addressPosition: Int,
    val formType: OrderFormType,
    val useContext: AddressSuggestionEvents.UseContext,
    val initialMode: AddressSelectionMode,
    val expandedPanel: Boolean,
    val orderId: Long?,
    val formFillingId: String,
    val focusNavigationInstructionsOnOpen: Boolean = false,
    val searchText: String? = null,
) : Parcelable
