package geocoding

import geocoderdto.GeocoderResult

/** An address with the point it stands for, from either geocoder. */
data class GeocodedAddress(
    val address: String,
    val latitude: Double,
    val longitude: Double,
) {
    /** A result without an address or either coordinate throws. */
    constructor(result: GeocoderResult) : this(result.address!!, result.latitude!!, result.longitude!!)
}
