/*
 * API response whose region field Gson fills from the "region" key.
 */
package region

import ru.mibetec.base.model.network.ApiResponse
import com.google.gson.annotations.SerializedName

class RegionResponse : ApiResponse() {
    @SerializedName("region")
    val region: RegionDto? = null
}
