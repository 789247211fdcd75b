package com.zenberel.delivery.client.ui.recipient_point_detail.legend

/**
 * Marks the host the legend screen belongs to; the legend presenter looks it up among the parents.
 */
interface DetailRecipientPointLegendCoordinator
