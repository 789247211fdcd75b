/*
 * A one-way flag: isHelloPopupShown reads it, markHelloPopupShown sets it, and no method here
 * clears it.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.map

/**
 * Remembers whether the map's hello popup was already seen, shared by the order and recipient
 * point map screens.
 */
interface DetailSettings {
    fun isHelloPopupShown(): Boolean

    fun markHelloPopupShown()
}
