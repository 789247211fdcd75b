package requests

import com.google.gson.annotations.SerializedName

/**
 * Reports to the internal analytics backend that a form was opened, with the attribution it came
 * from.
 */
data class FormOpeningRequest(
    @SerializedName("return_url") val returnUrl: String?,
    @SerializedName("form_name") val formName: String,
    @SerializedName("utm_source") val utmSource: String,
    @SerializedName("utm_sub_source") val utmSubSource: String,
    @SerializedName("status") val status: String,
    @SerializedName("form_type") val formType: String,
    @SerializedName("widget_type") val widgetType: String,
    @SerializedName("source") val source: String,
    @SerializedName("client_type") val clientType: String
)
