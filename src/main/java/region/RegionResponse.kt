package region

import ru.mibetec.base.model.network.ApiResponse
import sa.c_2

internal class RegionResponse : ApiResponse() {
    /**
     * Stays null when the response has no region key.
     */
    @c_2("region")
    val region: RegionDto? = null
}
