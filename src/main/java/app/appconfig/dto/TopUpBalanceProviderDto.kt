package app.appconfig.dto

import sa.c_2

/**
 * Amounts are strings as received; every field is optional.
 */
data class TopUpBalanceProviderDto(
    @c_2("bill_provider") val billProvider: String?,
    @c_2("min_amount") val minAmount: String?,
    @c_2("default_amount") val defaultAmount: String?,
    @c_2("is_email_required") val isEmailRequired: Boolean?
)
