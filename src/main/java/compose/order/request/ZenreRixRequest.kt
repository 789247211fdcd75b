/*
 * Describes the JSON body of the full order request that ZenreRixMapper.buildRequest fills, with
 * Gson's SerializedName giving each property its snake_case wire key, so the addresses list goes
 * out as "points". Every property is nullable, and most optional values arrive already set to null
 * by the mapper when settings disable them.
 */
package compose.order.request

import com.google.gson.annotations.SerializedName
import ru.mibetec.base.utils.SerializableAsNull as Nullable

/**
 * paymentMethodAlternative has a null default and buildRequest never passes it, so it stays null
 * unless a caller sets it; bankCardId and paymentSystemProvider alone carry the SerializableAsNull
 * annotation, imported under the alias Nullable.
 */
data class ZenreRixRequest(
    @SerializedName("order_form_filling_id") val fillingId: String?,
    @SerializedName("order_id") val orderId: String?,

    @SerializedName("advertising_info") val advertisingInfo: ZenreRixAdvertisingInfoDto?,
    @SerializedName("backpayment_method") val backPaymentMethod: String?,
    @SerializedName("backpayment_details") val backPaymentDetails: String?,

    @SerializedName("form_type") val formType: String?,
    @SerializedName("insurance") val insurance: String?,
    @SerializedName("insurance_template_code") val insuranceTemplateCode: String?,
    @SerializedName("cargo_dimensions") val cargoDimensions: String?,

    @SerializedName("promo_code") val promoCode: String?,
    @SerializedName("is_timed") val isTimed: Boolean?,

    @SerializedName("matter") val matter: String?,
    @SerializedName("payment_method") val paymentMethod: String?,
    @SerializedName("client_payment_type") val paymentMethodAlternative: String? = null,
    @Nullable @SerializedName("bank_card_id") val bankCardId: Int?,

    @SerializedName("points") val addresses: List<ComposeAddressDto>?,
    @SerializedName("sms_notification") val isSmsNotificationEnabled: Boolean?,
    @SerializedName("recipients_sms_notification") val isRecipientsSmsNotificationsEnabled: Boolean?,
    @SerializedName("is_motobox_required") val isMotoboxRequired: Boolean?,
    @SerializedName("require_loading") val isLoadingRequired: Boolean?,

    @SerializedName("is_thermobox_required") val isThermoboxRequired: Boolean?,
    @SerializedName("total_weight") val totalWeight: Int?,
    @SerializedName("vehicle_type_id") val vehicleTypeId: Long?,
    @SerializedName("client_phone") val clientPhone: String?,
    @SerializedName("utm_source") val utmSource: String?,
    @SerializedName("utm_campaign") val utmCampaign: String?,
    @Nullable @SerializedName("payment_system_provider") val paymentSystemProvider: String?,

    )
