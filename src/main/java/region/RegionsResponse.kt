/*
 * API response with the list of regions and the current region's id. Each stays null when its key
 * is absent.
 */
package region

import ru.mibetec.base.model.network.ApiResponse
import com.google.gson.annotations.SerializedName

class RegionsResponse : ApiResponse() {
    @SerializedName("regions")
    val regions: List<RegionDto>? = null

    @SerializedName("current_region_id")
    val currentRegionId: Long? = null
}
