/*
 * Gson request body that sends the chosen region id as region_id.
 */
package region

import com.google.gson.annotations.SerializedName

data class ChangeCurrentRegionRequest(
    @SerializedName("region_id")
    val regionId: Long,
)
