/*
 * Failure kinds for the order detail error screen, passed around by ordinal.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.error

enum class DetailOrderError {
    NO_INTERNET, SOMETHING_WENT_WRONG
}
