/*
 * Gson experiment DTO whose required experiment_code sits beside an optional segment, an optional
 * priority and a private experiment_id.
 */
package experiments2

import com.google.gson.annotations.SerializedName

data class ExperimentDto(
    @SerializedName("experiment_code")
    var code: String,
    @SerializedName("segment_id")
    var segment: Int? = null,
    @SerializedName("priority")
    var priority: Int? = null,
    @SerializedName("experiment_id")
    private var id: String? = null
)
