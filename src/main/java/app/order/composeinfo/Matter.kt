/*
 * Holds the single nullable matter name that Gson reads from the "matter" key.
 */
package app.order.composeinfo

import com.google.gson.annotations.SerializedName

class Matter(
    @SerializedName("matter") val matter: String?,
)
