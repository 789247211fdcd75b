package nps

import com.google.gson.annotations.SerializedName

/** Body of POST save-nps-survey-result. */
data class NpsSurveyResultRequest(
    @SerializedName("order_id")
    val orderId: Long?,

    @SerializedName("score")
    val score: Int?,

    @SerializedName("comment")
    val comment: String?,
)
