/*
 * Declares the reads, bulk inserts and full-table deletes of the two order-form hint tables; each
 * read property runs a fresh query on every access rather than holding a list.
 */
package ru.mibetec.model.compose_order_info.local

/** The order-form hints: the user's goods names (OrderMatter) and recent addresses (RecentAddress). */
interface ZenreRixInfoDao {
    val matters: List<OrderMatter>

    val recentAddresses: List<RecentAddress>

    fun insertMatters(matters: List<OrderMatter>)

    fun insertRecentAddresses(addresses: List<RecentAddress>)

    fun deleteMatters()

    fun deleteRecentAddresses()
}
