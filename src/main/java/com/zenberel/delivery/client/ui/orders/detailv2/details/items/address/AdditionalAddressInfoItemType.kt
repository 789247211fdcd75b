/*
 * Selects how the address delegate wires taps for an additional address info row.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.details.items.address

enum class AdditionalAddressInfoItemType {
    INFO,
    DOWNLOAD_PHOTO_OR_SIGN,
    PHONE,
    TIME
}
