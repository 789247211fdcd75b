package compose.order.request

import sa.c_2

/**
 * Each property is sent under the key in its annotation, so renaming a property keeps the key.
 * Amounts and dates travel as strings. isCodCashVoucherRequired is the only non-nullable field, so
 * it always has a value.
 */
data class ComposeAddressDto(
    @c_2("point_id") private val addressId: String?,
    @c_2("address") private val address: String?,
    @c_2("latitude") private val latitude: Double?,
    @c_2("longitude") private val longitude: Double?,
    @c_2("phone") private val contactPhone: String?,
    @c_2("client_start_datetime") private val deliveryIntervalStart: String?,
    @c_2("client_finish_datetime") private val deliveryIntervalEnd: String?,
    @c_2("is_order_payment_here") private val isOrderPaymentHere: Boolean?,
    @c_2("entrance_number") private val entranceNumber: String?,
    @c_2("floor_number") private val floorNumber: String?,
    @c_2("is_apartment_number_not_required") private val isApartmentNumberNotRequired: Boolean?,
    @c_2("apartment_number") private val apartmentNumber: String?,
    @c_2("note") private val note: String?,
    @c_2("contact_person") private val contactPerson: String?,
    @c_2("client_order_id") private val clientOrderId: String?,
    @c_2("buyout_amount") private val buyout: String?,
    @c_2("taking") private val taking: String?,
    @c_2("is_cod_cash_voucher_required") private val isCodCashVoucherRequired: Boolean,
    @c_2("is_door_to_door") private val isDoorToDoorEnabled: Boolean?,
    @c_2("invisible_mile_navigation_instructions") private val invisibleMileNavigationInstructions: String?,
    @c_2("is_contactless_delivery") private val isContactlessDelivery: Boolean?,
)
