package ru.mibetec.model.compose_order.local

/**
 * Device advertising identifiers sent with a created order; each is null when it could not be read.
 */
data class AdvertisingInfo(
    val googleAdId: String?,
    val adjustId: String?,
    val openAdId: String?,
)
