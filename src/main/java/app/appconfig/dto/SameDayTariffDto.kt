package app.appconfig.dto

import sa.c_2

/**
 * Amounts stay strings as received; contactless flag and its insurance cap are required.
 */
data class SameDayTariffDto(
    @c_2("max_insurance_amount") val maxInsuranceAmount: String?,
    @c_2("insurance_percent") val insurancePercent: Double?,
    @c_2("is_contactless_delivery_enabled") val isContactlessDeliveryEnabled: Boolean,
    @c_2("max_contactless_delivery_insurance_amount") val maxContactlessDeliveryInsuranceAmount: String
)
