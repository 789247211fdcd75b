/*
 * Pairs an ETA placeholder template with its status, which stays an unparsed string.
 */
package app.order

import com.google.gson.annotations.SerializedName
import ru.mibetec.base.model.templates.remote.ApiTemplateDto

data class EtaPlaceholderApiTemplateDto(
    @SerializedName("placeholder") val placeholder: ApiTemplateDto,
    @SerializedName("placeholder_status") val placeholderStatus: String,
)
