package translation

import serialization.SerializedName

/**
 * Both fields are nullable because the server may omit either key.
 */
data class TranslationDto(
        @field:SerializedName("code") val code: String?,
        @field:SerializedName("value") val value: String?
)
