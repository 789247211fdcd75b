package app.appconfig.dto

import sa.c_2

/**
 * Serialized names come from the c_2 annotations; only title may be absent.
 */
data class OrderPaymentProviderDto(
    @c_2("provider") val provider: String,
    @c_2("title") val title: String?
)
