/*
 * Holds one address suggestion and builds it from its network DTO, filling in defaults for missing
 * optional fields.
 */
package address

import app.address.AddressSuggestionDto
import ru.mibetec.base.utils.GeoLocation

/** Describes one of the possible addresses. */
data class AddressSuggestion(

    val formattedAddress: String,

    val streetLevelAddress: String,

    val cityLevelAddress: String,

    val isFinalAddress: Boolean,

    val addressLocation: GeoLocation?,

    val placeId: String?
) {
    /**
     * formattedAddress is required, so a null value in the DTO throws here. Missing street and
     * city levels become empty strings, and a missing final flag becomes false.
     */
    constructor(dto: AddressSuggestionDto) : this(formattedAddress = dto.formattedAddress!!,
        streetLevelAddress = dto.streetLevelAddress.orEmpty(),
        cityLevelAddress = dto.cityLevelAddress.orEmpty(),
        isFinalAddress = dto.isFinalAddress ?: false,
        addressLocation = if (dto.latitude != null && dto.longitude != null) {
            GeoLocation(latitude = dto.latitude, longitude = dto.longitude)
        } else {
            null
        },
        placeId = dto.placeId)
}
