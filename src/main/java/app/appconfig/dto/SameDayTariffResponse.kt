package app.appconfig.dto

import ru.mibetec.base.model.network.ApiResponse
import sa.c_2

/**
 * Every section may be missing, so each field is nullable; response fields come from ApiResponse.
 */
internal class SameDayTariffResponse(
    @c_2("tariff") val tariff: SameDayTariffDto?,
    @c_2("sameday_default_insurance_amount") val samedayDefaultInsuranceAmount: String?,
    @c_2("sameday_interval_duration_hours") val samedayIntervalDurationHours: Int?,
    @c_2("sameday_weight_fee_settings") val samedayWeightFeeSettings: List<SameDayWeightFeeSettingsDto>?
) : ApiResponse()
