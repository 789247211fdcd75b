package survey

import com.google.gson.annotations.SerializedName
import ru.mibetec.base.model.network.ApiResponse

/** Answer of GET survey-segmentation: the questions of the survey still to be filled in. */
class SurveySegmentationResponse(
    @SerializedName("questions")
    val questions: List<SurveyQuestionDto>?,
) : ApiResponse()
