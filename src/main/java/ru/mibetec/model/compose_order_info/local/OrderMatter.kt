/*
 * Row for one order matter; localId defaults to zero.
 */
package ru.mibetec.model.compose_order_info.local

data class OrderMatter(
        val localId: Long = 0,
        val matterName: String
)
