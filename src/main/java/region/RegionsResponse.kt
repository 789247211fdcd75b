package region

import ru.mibetec.base.model.network.ApiResponse
import sa.c_2

internal class RegionsResponse : ApiResponse() {
    @c_2("regions")
    val regions: List<RegionDto>? = null

    /**
     * Null when the response omits current_region_id; regions may also be null.
     */
    @c_2("current_region_id")
    val currentRegionId: Long? = null
}
