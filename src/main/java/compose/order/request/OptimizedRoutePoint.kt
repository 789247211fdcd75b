/*
 * A returned route point that pairs an address with its "sort_index".
 */
package compose.order.request

import com.google.gson.annotations.SerializedName

data class OptimizedRoutePoint (
    @SerializedName("address")
    private var address: String,

    @SerializedName("sort_index")
    var originalSortIndex: Int
)
