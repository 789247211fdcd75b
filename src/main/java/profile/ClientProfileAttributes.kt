package profile

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * The client's profile attributes for the support chat, as the server answers them.
 */
class ClientProfileAttributes(
    @SerializedName("attributes") val attributes: List<Attribute>?
) {
    /** One attribute; the value is a JSON primitive or null. */
    class Attribute(
        @SerializedName("key") val key: String?,
        @SerializedName("value") val value: JsonElement?
    )
}
