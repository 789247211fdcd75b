/*
 * Describes one delivery point of an order as received in JSON, with Gson filling each Kotlin
 * property from the snake_case key named in its @SerializedName. A point carries its id and place
 * in the route, contact data, client and estimated time windows, payment amounts, coordinates, and
 * nested objects for waiting pay, expected arrival, UI templates and confirmations. Nothing is
 * parsed here: date-times and money amounts stay raw strings for later code to convert.
 */
package app.order

import com.google.gson.annotations.SerializedName
import ru.mibetec.base.model.templates.remote.ApiTemplateDto
import ru.mibetec.model.order.local.OrderAddress

/**
 * Only the five trailing properties have defaults, all null, so code that builds the object
 * directly can leave them out. Booleans such as is_empty_time_start and the weight Int are the
 * only non-null types besides the id.
 */
data class AddressDto(
    @SerializedName("point_id") val id: OrderAddress.Id,
    @SerializedName("sequence") val sequence: Int?,
    @SerializedName("address") val addressString: String?,
    @SerializedName("invisible_mile_navigation_instructions") val invisibleMileNavigationInstructions: String?,
    @SerializedName("phone") val phone: String?,
    @SerializedName("masked_phone") val maskedPhone: String?,
    @SerializedName("visited") val visitedDateTime: String?,
    @SerializedName("client_start_datetime") val clientStartDateTime: String?,
    @SerializedName("client_finish_datetime") val clientFinishDateTime: String?,
    @SerializedName("estimated_arrival_from_datetime") val estimatedArrivalFromDatetime: String?,
    @SerializedName("estimated_arrival_till_datetime") val estimatedArrivalTillAatetime: String?,
    @SerializedName("estimated_arrival_datetime") val estimatedArrivalDatetime: String?,
    @SerializedName("is_empty_time_start") val isEmptyTimeStart: Boolean,
    @SerializedName("is_execution_started") val isExecutionStarted: Boolean,
    @SerializedName("is_order_payment_here") val isOrderPaymentHere: Boolean,
    @SerializedName("is_door_to_door") val isDoorToDoor: Boolean,
    @SerializedName("is_contactless_delivery") val isContactlessDelivery: Boolean?,
    @SerializedName("note") val note: String?,
    @SerializedName("contact_person") val contactPerson: String?,
    @SerializedName("client_order_id") val clientOrderId: String?,
    @SerializedName("place_photo_url") val placePhotoUrl: String?,
    @SerializedName("sign_photo_url") val signPhotoUrl: String?, // Signature photo
    @SerializedName("taking_amount") val taking: String?,
    @SerializedName("buyout_amount") val buyout: String?,
    @SerializedName("is_cod_cash_voucher_required") val isCodCashVoucherRequired: Boolean,
    @SerializedName("latitude") val latitude: Double?,
    @SerializedName("longitude") val longitude: Double?,
    @SerializedName("entrance_number") val entranceNumber: String?,
    @SerializedName("floor_number") val floorNumber: String?,
    @SerializedName("apartment_number") val apartmentNumber: String?,
    @SerializedName("weight") val weight: Int,
    @SerializedName("point_waiting_compensation") val waitingFee: PointWaitingCompensation?,
    @SerializedName("min_required_time_start") val minRequiredTimeStart: String?,
    @SerializedName("min_required_time") val minRequiredTime: String?,
    @SerializedName("tracking_url") val trackingUrl: String?,
    @SerializedName("expected_point_arrival") val expectedPointArrival: ExpectedPointArrivalDto?,
    @SerializedName("ui_components") val uiComponents: UiComponentsDto?,
    @SerializedName("description") val description: String? = null,
    @SerializedName("alternative_details_url") val alternativeDetailsUrl: String? = null,
    @SerializedName("has_tags") val hasTags: Boolean? = null,
    @SerializedName("visit_confirmation") val visitConfirmation: ConfirmationDto? = null,
    @SerializedName("payment_confirmation") val paymentConfirmation: ConfirmationDto? = null,
) {
    // A single is_confirmed flag, reused for both visit_confirmation and payment_confirmation. A
    // null outer property means that no confirmation object came for that point.
    data class ConfirmationDto(@SerializedName("is_confirmed") val isConfirmed: Boolean)

    // The ETA template is nullable inside a wrapper that is itself nullable, so readers must check
    // both levels.
    data class UiComponentsDto(
        @SerializedName("eta") val etaTemplate: ApiTemplateDto?
    )

    // Bounds of the expected arrival, kept as unparsed strings and declared non-null, unlike the
    // separate estimated_arrival_* properties of the point.
    data class ExpectedPointArrivalDto(
        @SerializedName("from") val from: String,
        @SerializedName("to") val to: String,
    )
}
