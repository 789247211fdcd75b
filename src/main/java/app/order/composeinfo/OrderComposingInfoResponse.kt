/*
 * Top-level Gson response in which each list is null when its JSON key is absent.
 */
package app.order.composeinfo

import com.google.gson.annotations.SerializedName

data class OrderComposingInfoResponse(
    @SerializedName("recent_addresses") val recentAddresses: List<OrderAddress>?,
    @SerializedName("matters") val matters: List<Matter>?,
)
