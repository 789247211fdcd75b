package addresses

import sa.c_2

/**
 * Every field is nullable with a default, so a missing JSON key leaves it null.
 */
data class ClientAddressDto(
    @c_2("title")
    var title: String? = null,
    @c_2("phone")
    var phone: String? = null,
    @c_2("note")
    var note: String? = null,
    @c_2("address")
    var address: String? = null,
    @c_2("latitude")
    var latitude: Double? = null,
    @c_2("longitude")
    var longitude: Double? = null,
    @c_2("entrance_number")
    var entranceNumber: String? = null,
    @c_2("floor_number")
    var floorNumber: String? = null,
    @c_2("apartment_number")
    var apartmentNumber: String? = null,
    @c_2("invisible_mile_navigation_instructions")
    var invisibleMileNavigationInstructions: String? = null
)
