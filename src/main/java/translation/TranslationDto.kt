/*
 * Gson-mapped pair of a translation code and its value, both nullable.
 */
package translation

import com.google.gson.annotations.SerializedName

data class TranslationDto(
        @field:SerializedName("code") val code: String?,
        @field:SerializedName("value") val value: String?
)
