/*
 * Pairs the cached matters with the recent addresses.
 */
package ru.mibetec.model.compose_order_info.local

data class ZenreRixInfo(
        val matters: List<OrderMatter>,
        val recentAddresses: List<RecentAddress>
)
