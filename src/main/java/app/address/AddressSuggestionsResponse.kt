/*
 * Gson fills this response with the suggestion list, the final-address detection flag and the
 * provider name, each staying null until parsed.
 */
package app.address

import ru.mibetec.base.model.network.ApiResponse
import com.google.gson.annotations.SerializedName

class AddressSuggestionsResponse: ApiResponse() {
    @SerializedName("suggestions")
    var suggestions: List<AddressSuggestionDto>? = null
        /**
         * Private setters keep callers read-only, while Gson writes the backing fields directly.
         */
        private set
    @SerializedName("is_final_address_detection_available")
    var finalAddressDetectionAvailable: Boolean? = null
        private set
    /**
     * A provider through which suggestions are provided for the current country.
     */
    @SerializedName("geo_suggestion_provider")
    var geoSuggestionProvider: String? = null
        private set
}
