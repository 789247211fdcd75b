/*
 * Gson DTO carrying the device's advertising identifiers under the keys gps_adid, adid and oaid.
 */
package compose.order.request

import com.google.gson.annotations.SerializedName

data class ZenreRixAdvertisingInfoDto(
    @SerializedName("gps_adid") val googleAdId: String?,
    @SerializedName("adid") val adjustId: String?,
    @SerializedName("oaid") val openAdId: String?,
)
