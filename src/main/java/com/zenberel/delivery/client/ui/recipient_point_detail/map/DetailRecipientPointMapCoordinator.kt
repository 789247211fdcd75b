/*
 * The map screen's host provides the RecipientPoint to display and handles closing and the
 * directions button.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.map

import ru.mibetec.model.order.local.RecipientPoint

/**
 * Host of the recipient point map: holds the point shown and handles close and the route button.
 */
interface DetailRecipientPointMapCoordinator {
    val recipientPoint: RecipientPoint

    fun close()

    fun onDirectionsClicked()
}
