/*
 * Enumerates the possible display states of the address map pin.
 */
package com.zenberel.delivery.client.ui.orders.create.address_selection

enum class MapPinState {
    LOADING,
    IDLE,
    MOVING,
    ERROR
}
