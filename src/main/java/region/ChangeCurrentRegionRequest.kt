package region

import sa.c_2

/**
 * Body carrying the region to switch to, serialized under region_id.
 */
data class ChangeCurrentRegionRequest(
    @c_2("region_id")
    val regionId: Long,
)
