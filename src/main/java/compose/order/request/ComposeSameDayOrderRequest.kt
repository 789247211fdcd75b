/*
 * Gson request body for composing a same-day order. Each private property is written under the
 * JSON key in its @SerializedName annotation, so Kotlin names can differ from the wire names:
 * addresses go out as "points", and paymentMethodAlternative as "client_payment_type". Every
 * property is nullable. paymentMethodAlternative alone has a default of null.
 */
package compose.order.request

import com.google.gson.annotations.SerializedName
import ru.mibetec.base.utils.SerializableAsNull as Optional

/**
 * bankCardId and paymentSystemProvider also carry SerializableAsNull, imported under the alias
 * Optional. Because every property is private, the fields are read only through serialization.
 */
data class ComposeSameDayOrderRequest(
    @SerializedName("order_form_filling_id")
    private val fillingId: String?,

    @SerializedName("form_type")
    private val formType: String?,

    @SerializedName("order_id")
    private val orderId: String?,

    @SerializedName("advertising_info")
    private val advertisingInfo: ZenreRixAdvertisingInfoDto?,

    @SerializedName("backpayment_method")
    private val backPaymentMethod: String?,

    @SerializedName("backpayment_details")
    private val backPaymentDetails: String?,

    @SerializedName("promo_code")
    private val promoCode: String?,

    @SerializedName("matter")
    private val matter: String?,

    @SerializedName("payment_method")
    private val paymentMethod: String?,

    @SerializedName("client_payment_type")
    private val paymentMethodAlternative: String? = null,

    @Optional
    @SerializedName("bank_card_id")
    private val bankCardId: Int?,

    @SerializedName("points")
    private val addresses: List<ComposeAddressDto>?,

    @SerializedName("sms_notification")
    private val isSmsNotificationEnabled: Boolean?,

    @SerializedName("recipients_sms_notification")
    private val isRecipientsSmsNotificationsEnabled: Boolean?,

    @SerializedName("total_weight")
    private val totalWeight: Int?,

    @SerializedName("client_phone")
    private val clientPhone: String?,

    @SerializedName("utm_source")
    private val utmSource: String?,

    @SerializedName("utm_campaign")
    private val utmCampaign: String?,

    @Optional
    @SerializedName("payment_system_provider")
    private val paymentSystemProvider: String?
)
