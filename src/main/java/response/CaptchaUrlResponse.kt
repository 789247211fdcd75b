package response

import com.google.gson.annotations.SerializedName

/**
 * The server's answer to the captcha-url request: the page the captcha is solved on.
 */
data class CaptchaUrlResponse(
    @SerializedName("url")
    val url: String?,
)
