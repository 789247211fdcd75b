/*
 * Gson holder for period, steps and UI templates. The mapper requires the period and templates,
 * but missing steps become empty.
 */
package app.daltatra

import com.google.gson.annotations.SerializedName

data class DaltaTraStateDto(
  @SerializedName("discount_period") val period: DaltaTraPeriodDto? = null,
  @SerializedName("discount_steps") val steps: List<DaltaTraStepDto>? = null,
  @SerializedName("ui_components") val uiComponents: DaltaTraUiComponentsDto? = null
)
