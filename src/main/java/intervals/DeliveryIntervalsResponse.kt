/*
 * Gson body listing delivery intervals; times stay raw strings, left to the caller to parse.
 */
package intervals

import com.google.gson.annotations.SerializedName
import ru.mibetec.base.model.network.ApiResponse

/**
 * Delivery intervals available on the requested date (GET delivery-intervals).
 */
class DeliveryIntervalsResponse(
    @SerializedName("delivery_intervals")
    val intervals: List<Interval>?
) : ApiResponse() {

    /**
     * Either bound may be null when the server omits it.
     */
    class Interval(
        @SerializedName("start_datetime")
        val start: String?,

        @SerializedName("finish_datetime")
        val end: String?
    )
}
