/*
 * Copies the address data given at construction, setting its location from a geocoding result's
 * latitude and longitude while keeping every other field.
 */
package ru.mibetec.model.compose_order.local

import geocoding.GeocodedAddress
import ru.mibetec.base.utils.GeoLocation

class SetAddressLocation(
    private val addressData: ComposeAddressData
) : (GeocodedAddress) -> ComposeAddressData {
    override fun invoke(point: GeocodedAddress) = addressData.copy(
        location = GeoLocation(
            point.latitude,
            point.longitude
        )
    )
}
