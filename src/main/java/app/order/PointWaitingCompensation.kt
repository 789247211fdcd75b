package app.order

import com.google.gson.annotations.SerializedName

/**
 * Waiting of the courier at a point: when the courier arrived, when paid waiting began and what
 * it costs.
 */
data class PointWaitingCompensation(
    @SerializedName("arrival_datetime") val arrivalDateTime: String,
    @SerializedName("start_paid_waiting_datetime") val startPaidWaitingDatetime: String?,
    @SerializedName("wait_compensation_fee_amount") val waitCompensationFeeAmount: String?,
    @SerializedName("wait_minutes") val waitMinutes: Int
)
