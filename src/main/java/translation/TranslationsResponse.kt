/*
 * Gson-mapped API response with current and old translation lists; each stays null when its key is
 * absent from the JSON, and getters expose them read-only.
 */
package translation

import ru.mibetec.base.model.network.ApiResponse
import com.google.gson.annotations.SerializedName

class TranslationsResponse : ApiResponse() {
    @SerializedName("translations")
    private var translations: List<TranslationDto>? = null

    @SerializedName("old_translations")
    private var oldTranslations: List<TranslationDto>? = null

    fun getOldTranslations(): List<TranslationDto>? {
        return oldTranslations
    }

    fun getTranslations(): List<TranslationDto>? {
        return translations
    }
}
