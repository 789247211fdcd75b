package ru.mibetec.model.compose_order.local

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.mibetec.base.utils.GeoLocation
import ru.mibetec.model.address_suggestion.local.AddressSuggestionsSource
import ru.mibetec.model.compose_order.AddressSelectionType

/**
 * The address chosen on the address selection screen for the order point [index], with the
 * details entered there; null details leave the point's values as they are. [note] holds the
 * navigation instructions for the courier, [comment] the point's comment.
 */
@Parcelize
data class AddressSelection(
    val index: Int,
    val type: AddressSelectionType,
    val address: String,
    val entrance: String?,
    val floor: String?,
    val hasApartment: Boolean?,
    val apartment: String?,
    val note: String?,
    val location: GeoLocation?,
    val isExactAddress: Boolean? = null,
    val source: AddressSuggestionsSource? = null,
    val contactPerson: String? = null,
    val phone: String? = null,
    val comment: String? = null,
    val isExpanded: Boolean = false,
) : Parcelable
