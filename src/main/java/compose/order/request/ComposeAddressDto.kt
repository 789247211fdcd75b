/*
 * Describes one address point of an order request for Gson. Each property is written under the
 * snake_case key in its SerializedName, so renaming a Kotlin property keeps the JSON format, while
 * editing an annotation string changes it.
 */
package compose.order.request

import com.google.gson.annotations.SerializedName

/**
 * Every property is private and nullable except isCodCashVoucherRequired, which must always be
 * given. Times, amounts and entrance, floor and apartment numbers are carried as strings, and
 * buyout goes out under the buyout_amount key.
 */
data class ComposeAddressDto(
    @SerializedName("point_id") private val addressId: String?,
    @SerializedName("address") private val address: String?,
    @SerializedName("latitude") private val latitude: Double?,
    @SerializedName("longitude") private val longitude: Double?,
    @SerializedName("phone") private val contactPhone: String?,
    @SerializedName("client_start_datetime") private val deliveryIntervalStart: String?,
    @SerializedName("client_finish_datetime") private val deliveryIntervalEnd: String?,
    @SerializedName("is_order_payment_here") private val isOrderPaymentHere: Boolean?,
    @SerializedName("entrance_number") private val entranceNumber: String?,
    @SerializedName("floor_number") private val floorNumber: String?,
    @SerializedName("is_apartment_number_not_required") private val isApartmentNumberNotRequired: Boolean?,
    @SerializedName("apartment_number") private val apartmentNumber: String?,
    @SerializedName("note") private val note: String?,
    @SerializedName("contact_person") private val contactPerson: String?,
    @SerializedName("client_order_id") private val clientOrderId: String?,
    @SerializedName("buyout_amount") private val buyout: String?,
    @SerializedName("taking") private val taking: String?,
    @SerializedName("is_cod_cash_voucher_required") private val isCodCashVoucherRequired: Boolean,
    @SerializedName("is_door_to_door") private val isDoorToDoorEnabled: Boolean?,
    @SerializedName("invisible_mile_navigation_instructions") private val invisibleMileNavigationInstructions: String?,
    @SerializedName("is_contactless_delivery") private val isContactlessDelivery: Boolean?,
)
