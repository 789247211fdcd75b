/*
 * Gson fills topics; each ReportTopicDto pairs the id that CreateReportRequest sends as topic_id
 * with its name.
 */
package reportapi

import com.google.gson.annotations.SerializedName
import ru.mibetec.base.model.network.ApiResponse

/** Answer of GET report-topics: what a problem report can be about. */
class ReportTopicsResponse(
    @SerializedName("topics") val topics: List<ReportTopicDto>
) : ApiResponse() {
    class ReportTopicDto(
        @SerializedName("topic_id") val id: Long,
        @SerializedName("name") val name: String
    )
}
