/*
 * Failure kinds for the error screen; they travel between screens as their ordinal, so entry order
 * matters.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.error

enum class DetailRecipientPointError {
    NO_INTERNET, SOMETHING_WENT_WRONG
}
