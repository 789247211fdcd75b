/*
 * Carries the general tariff that Gson reads from JSON, with nested lists of WeightFeeSettingsDto
 * and DoorToDoorPriceDto; prices and fees stay strings, and the total weight cap is whole
 * kilograms.
 */
package app.appconfig.dto

import com.google.gson.annotations.SerializedName

/**
 * Only isContactlessDeliveryEnabled is non-nullable; every other field may be null.
 */
data class TariffDto(
    @SerializedName(value = "pickup_price") val pickupPrice: String?,
    @SerializedName(value = "dropoff_price") val dropoffPrice: String?,
    @SerializedName(value = "named_recipient_sms_notification_fee") val namedRecipientSmsNotificationFee: String?,
    @SerializedName(value = "max_total_weight_kg") val maxTotalWeightKg: Int?,
    @SerializedName(value = "weight_fee_settings") val weightFeeSettings: List<WeightFeeSettingsDto>?,
    @SerializedName(value = "door_to_door_prices") val doorToDoorPrices: List<DoorToDoorPriceDto>?,
    @SerializedName(value = "is_contactless_delivery_enabled") val isContactlessDeliveryEnabled: Boolean,
    @SerializedName(value = "max_contactless_delivery_insurance_amount") val maxContactlessDeliveryInsuranceAmount: String?
)
