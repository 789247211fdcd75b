/*
 * Factory of the Cicerone screens the recipient point flow moves between; errorScreen takes the
 * DetailRecipientPointError to show.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.flow

import com.github.terrakok.cicerone.Screen
import com.zenberel.delivery.client.ui.recipient_point_detail.error.DetailRecipientPointError

/**
 * Screens of the recipient point flow.
 */
interface DetailRecipientPointFlow {
    fun legendScreen(): Screen
    fun errorScreen(error: DetailRecipientPointError): Screen
    fun detailScreen(): Screen
    fun mapScreen(): Screen
}
