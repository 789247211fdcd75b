/*
 * Extends ApiResponse with the list of vehicle types read from the vehicle_types key, which stays
 * null when that key is absent.
 */
package app.vehicletype

import ru.mibetec.base.model.network.ApiResponse
import com.google.gson.annotations.SerializedName

class VehicleTypeListDto : ApiResponse() {

    @SerializedName("vehicle_types")
    val vehicleTypes: List<VehicleTypeDto>? = null
}
