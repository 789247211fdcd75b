/*
 * Starts the fullscreen recipient point flow with DetailRecipientPointScreen(true);
 * RecipientPointMapFactory builds the same screen with false.
 */
package app.factory

import com.github.terrakok.cicerone.Screen
import com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointScreen
import com.zenberel.delivery.client.ui.recipient_point_detail.detail.FullscreenDetailRecipientPointFlowProvider

/**
 * The first screen of the full-screen recipient point detail flow: the point's details, expanded.
 */
class FullscreenDetailRecipientPointFactory : FullscreenDetailRecipientPointFlowProvider {
    override fun getRouter(): Screen = DetailRecipientPointScreen(true)
}
