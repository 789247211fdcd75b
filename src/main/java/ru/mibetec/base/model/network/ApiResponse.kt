/*
 * Base envelope for JSON responses, with fields mapped by Gson through @SerializedName. The
 * setters are private, so only Gson's reflection fills them, and isSuccessful stays false when the
 * field is missing.
 */
package ru.mibetec.base.model.network

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

open class ApiResponse {
    @SerializedName("is_successful")
    var isSuccessful: Boolean = false
        private set

    @SerializedName("errors")
    var errors: List<String>? = null
        private set

    @SerializedName("parameter_errors")
    var parameterErrors: JsonElement? = null
        private set

    @SerializedName("session")
    var session: String? = null
        private set

    @SerializedName("server_datetime")
    var serverDatetime: String? = null
        private set
}
