/*
 * One-method contract between the error screen and the host that reloads.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.error

/**
 * Host of the error screen; asked to load the recipient point again on retry.
 */
interface DetailRecipientPointErrorCoordinator {
    fun loadRecipientPoint()
}
