package ru.mibetec.model.compose_order.local

import geocoding.GeocodedLocation
import ru.mibetec.base.utils.GeoLocation

class SetAddressLocation(
    private val addressData: ComposeAddressData
) : (GeocodedLocation) -> ComposeAddressData {
    /**
     * Replaces only the location of the captured address, keeping every other field from when this
     * mapper was built.
     */
    override fun invoke(point: GeocodedLocation) = addressData.copy(
        location = GeoLocation(
            point.latitude,
            point.longitude
        )
    )
}
