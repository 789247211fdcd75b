/*
 * Supplies the map flow's bottom panel with DetailRecipientPointScreen(false), unlike the
 * fullscreen flow's factory, which passes true.
 */
package app.factory

import com.github.terrakok.cicerone.Screen
import com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointScreen
import com.zenberel.delivery.client.ui.recipient_point_detail.map.DetailRecipientPointMapScreenFactory

/**
 * The first screen of the recipient point map flow's bottom panel: the point's details, not expanded.
 */
class RecipientPointMapFactory : DetailRecipientPointMapScreenFactory {
    override fun createScreen(): Screen = DetailRecipientPointScreen(false)
}
