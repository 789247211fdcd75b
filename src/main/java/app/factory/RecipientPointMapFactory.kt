package app.factory

import com.github.terrakok.cicerone.Screen
import com.zenberel.delivery.client.ui.recipient_point_detail.map.DetailRecipientPointMapFlowScreen
import com.zenberel.delivery.client.ui.recipient_point_detail.map.DetailRecipientPointMapScreenFactory

/**
 * The map screen of the recipient point detail flow.
 */
class RecipientPointMapFactory : DetailRecipientPointMapScreenFactory {
    override fun createScreen(): Screen = DetailRecipientPointMapFlowScreen()
}
