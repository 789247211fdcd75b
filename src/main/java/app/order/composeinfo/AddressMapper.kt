/*
 * Converts a decoded OrderAddress into a RecentAddress. The !! on address throws when the response
 * left it null, and a missing door-to-door flag becomes false.
 */
package app.order.composeinfo

import ru.mibetec.base.utils.GeoLocation
import ru.mibetec.model.compose_order_info.local.RecentAddress

internal fun OrderAddress.mapAddress() = RecentAddress(
    sequence = sequence,
    address = address!!,
    apartmentNumber = apartmentNumber,
    buildingNumber = buildingNumber,
    contactPerson = contactPerson,
    entranceNumber = entranceNumber,
    floorNumber = floorNumber,
    invisibleMileNavigationInstructions = invisibleMileNavigationInstructions,
    isDoorToDoor = isDoorToDoor ?: false,
    note = note,
    phone = phone,
    location = when {
        // A coordinate of exactly 0.0 counts as absent, so latitude 0.0 with longitude 37.6 yields
        // a null location.
        latitude != null && latitude != 0.0 && longitude != null && longitude != 0.0 ->
            GeoLocation(latitude = latitude, longitude = longitude)
        else -> null
    }
)
