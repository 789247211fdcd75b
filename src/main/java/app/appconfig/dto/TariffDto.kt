package app.appconfig.dto

import sa.c_2

/**
 * Prices and fees stay strings as received; only the contactless flag is non-nullable, other
 * fields may be missing.
 */
data class TariffDto(
    @c_2(value = "pickup_price") val pickupPrice: String?,
    @c_2(value = "dropoff_price") val dropoffPrice: String?,
    @c_2(value = "named_recipient_sms_notification_fee") val namedRecipientSmsNotificationFee: String?,
    @c_2(value = "max_total_weight_kg") val maxTotalWeightKg: Int?,
    @c_2(value = "weight_fee_settings") val weightFeeSettings: List<WeightFeeSettingsDto>?,
    @c_2(value = "door_to_door_prices") val doorToDoorPrices: List<DoorToDoorPriceDto>?,
    @c_2(value = "is_contactless_delivery_enabled") val isContactlessDeliveryEnabled: Boolean,
    @c_2(value = "max_contactless_delivery_insurance_amount") val maxContactlessDeliveryInsuranceAmount: String?
)
