package app.vehicletype

import ru.mibetec.base.model.network.ApiResponse
import sa.c_2

/**
 * The list defaults to null, so an empty result and a missing one differ.
 */
class VehicleTypeListDto : ApiResponse() {

    @c_2("vehicle_types")
    val vehicleTypes: List<VehicleTypeDto>? = null
}
