package ru.mibetec.model.analytics.systems.brimelio

import com.google.gson.annotations.SerializedName

/**
 * The BrimeLio anonymous id of this client, for the server to link to the user.
 */
data class AnalyticsIdBody(
    @SerializedName("analytics_id") val analyticsId: String
)
