/*
 * Two starting modes for the address screen: map pin or typed search.
 */
package ru.mibetec.model.compose_order.local

/** How the address selection screen opens: on the map pin or on the text search. */
enum class AddressSelectionMode {
    MAP,
    TEXT_SEARCH,
}
