/*
 * Gson request body that carries an optional email and can be built from EmailEditParams.
 */
package app.request

import ru.mibetec.client.model.auth.local.EmailEditParams
import com.google.gson.annotations.SerializedName

data class EmailEditRequest(
    @SerializedName("email") val email: String? = null
) {
    constructor(params: EmailEditParams): this(params.email)
}
