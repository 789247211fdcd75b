/*
 * Describes one balance top-up provider as Gson reads it; the minimum and default amounts stay
 * strings, and every field is nullable.
 */
package app.appconfig.dto

import com.google.gson.annotations.SerializedName

data class TopUpBalanceProviderDto(
    @SerializedName("bill_provider") val billProvider: String?,
    @SerializedName("min_amount") val minAmount: String?,
    @SerializedName("default_amount") val defaultAmount: String?,
    @SerializedName("is_email_required") val isEmailRequired: Boolean?
)
