/*
 * Wraps the same-day tariff reply as an ApiResponse subclass, nesting SameDayTariffDto and a list
 * of SameDayWeightFeeSettingsDto; every field is nullable, so a missing key yields null.
 */
package app.appconfig.dto

import ru.mibetec.base.model.network.ApiResponse
import com.google.gson.annotations.SerializedName

class SameDayTariffResponse(
    @SerializedName("tariff") val tariff: SameDayTariffDto?,
    @SerializedName("sameday_default_insurance_amount") val samedayDefaultInsuranceAmount: String?,
    @SerializedName("sameday_interval_duration_hours") val samedayIntervalDurationHours: Int?,
    @SerializedName("sameday_weight_fee_settings") val samedayWeightFeeSettings: List<SameDayWeightFeeSettingsDto>?
) : ApiResponse()
