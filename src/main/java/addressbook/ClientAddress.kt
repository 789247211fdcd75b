package addressbook

import addresses.ClientAddressDto
import ru.mibetec.base.utils.GeoLocation

/** An address the user saved in the address book. */
data class ClientAddress(
    val title: String?,
    val phone: String?,
    val note: String?,
    val address: String?,
    val location: GeoLocation?,
    val entranceNumber: String?,
    val floorNumber: String?,
    val apartmentNumber: String?,
    val invisibleMileNavigationInstructions: String?
) {
    // Both coordinates are needed for a location; with either missing there is none.
    constructor(dto: ClientAddressDto) : this(
        dto.title,
        dto.phone,
        dto.note,
        dto.address,
        if (dto.latitude != null && dto.longitude != null) GeoLocation(dto.latitude!!, dto.longitude!!) else null,
        dto.entranceNumber,
        dto.floorNumber,
        dto.apartmentNumber,
        dto.invisibleMileNavigationInstructions
    )
}
