/*
 * Gson-bound door-to-door fee for one vehicle type; the amount stays a string.
 */
package app.appconfig.dto

import com.google.gson.annotations.SerializedName

data class DoorToDoorPriceDto(
    @SerializedName("vehicle_type_id")
    val vehicleTypeId: Long?,

    @SerializedName("door_to_door_fee_amount")
    val doorToDoorFeeAmount: String?
)
