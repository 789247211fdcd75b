/*
 * One callback from the address sheet; the receiver maps the index back to its own list.
 */
package com.zenberel.delivery.client.ui.tracking_link_ui

/**
 * Told which address of the tracking-link sheet the user picked, by its position in the list given
 * to [AddressesFragment.show].
 */
interface TrackingLinkListener {
    fun onAddressSelected(position: Int)
}
