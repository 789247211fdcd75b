/*
 * Gson request body for composing a hyperlocal order. Each property is written under the JSON key
 * named in its SerializedName, so Kotlin names such as addresses and paymentMethodAlternative
 * appear on the wire as points and client_payment_type.
 */
package compose.order.request

import ru.mibetec.base.utils.SerializableAsNull as Nullable
import com.google.gson.annotations.SerializedName

/**
 * points holds ComposeAddressDto values, the type that ComposeAddressMapper.map builds.
 * paymentMethodAlternative is the only property with a default, null, so callers may omit it.
 */
data class ComposeHyperlocalOrderRequest(
    @SerializedName("order_form_filling_id") val fillingId: String?,
    @SerializedName("order_id") val orderId: String?,
    @SerializedName("advertising_info") val advertisingInfo: ZenreRixAdvertisingInfoDto?,
    @SerializedName("backpayment_method") val backPaymentMethod: String?,
    @SerializedName("backpayment_details") val backPaymentDetails: String?,
    @SerializedName("form_type") val formType: String?,
    @SerializedName("promo_code") val promoCode: String?,
    @SerializedName("payment_method") val paymentMethod: String?,
    @SerializedName("client_payment_type") val paymentMethodAlternative: String? = null,
    @Nullable @SerializedName("bank_card_id") val bankCardId: Int?,
    @SerializedName("points") val addresses: List<ComposeAddressDto>?,
    @SerializedName("total_weight") val totalWeight: Int?,
    @SerializedName("vehicle_type_id") val vehicleTypeId: Long?,
    @SerializedName("client_phone") val clientPhone: String?,
    @SerializedName("utm_source") val utmSource: String?,
    @SerializedName("utm_campaign") val utmCampaign: String?,
    @SerializedName("is_thermobox_required") val isThermoboxRequired: Boolean?,
    @Nullable @SerializedName("payment_system_provider") val paymentSystemProvider: String?,
)
