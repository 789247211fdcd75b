package app.factory

import com.github.terrakok.cicerone.Screen
import com.zenberel.delivery.client.ui.recipient_point_detail.detail.FullscreenDetailRecipientPointFlowProvider
import com.zenberel.delivery.client.ui.recipient_point_detail.detail.FullscreenDetailRecipientPointScreen

/**
 * The full-screen recipient point detail flow.
 */
class FullscreenDetailRecipientPointFactory : FullscreenDetailRecipientPointFlowProvider {
    override fun getRouter(): Screen = FullscreenDetailRecipientPointScreen()
}
