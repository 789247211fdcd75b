/*
 * Gson response body listing experiments; the list stays null when the key is absent.
 */
package experiments

import experiments2.ExperimentDto
import ru.mibetec.base.model.network.ApiResponse
import com.google.gson.annotations.SerializedName

class ExperimentsDto : ApiResponse() {
    @field:SerializedName("experiments")
    val experiments: List<ExperimentDto>? = null
}
