/*
 * One step's delivery counts and discount percentage. The percentage stays a string until the
 * mapper parses it to BigDecimal.
 */
package app.daltatra

import com.google.gson.annotations.SerializedName

data class DaltaTraStepDto(
  @SerializedName("completed_deliveries_count") val completedDeliveries: Int? = null,
  @SerializedName("target_deliveries_count") val totalDeliveries: Int? = null,
  @SerializedName("discount_percentage") val totalDiscount: String? = null
)
