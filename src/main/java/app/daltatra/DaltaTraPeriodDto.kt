/*
 * Gson holder for the discount period's raw start and finish timestamp strings.
 */
package app.daltatra

import com.google.gson.annotations.SerializedName

data class DaltaTraPeriodDto(
  @SerializedName("start_datetime") val start: String? = null,
  @SerializedName("finish_datetime") val end: String? = null
)
