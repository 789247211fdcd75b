/*
 * Raw template objects for the step and common descriptions. The mapper wraps each in ApiTemplate
 * and throws if either is null.
 */
package app.daltatra

import com.google.gson.annotations.SerializedName
import ru.mibetec.base.model.templates.remote.ApiTemplateDto

data class DaltaTraUiComponentsDto(
  @SerializedName("volume_discount_steps_description") val daltaTraStepsDescription: ApiTemplateDto? = null,
  @SerializedName("volume_discount_common_description") val daltaTraCommonDescription: ApiTemplateDto? = null
)
