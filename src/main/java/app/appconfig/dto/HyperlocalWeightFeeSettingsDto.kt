/*
 * One Gson-bound hyperlocal weight setting per vehicle type. The mapper turns each into
 * HyperlocalWeightFeeSettings, and an absent list becomes empty.
 */
package app.appconfig.dto

import com.google.gson.annotations.SerializedName

data class HyperlocalWeightFeeSettingsDto (
    @SerializedName("vehicle_type_id")
    val vehicleTypeId: Long?,

    @SerializedName("default_weight_kg")
    val defaultWeightKg: Int?,

    @SerializedName("max_weight_kg")
    val maxWeightKg: Int?,

    @SerializedName("is_default")
    val isDefault: Boolean?,
)
