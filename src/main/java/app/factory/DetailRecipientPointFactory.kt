/*
 * Provides the four screens of the full-screen recipient point card: legend, detail, map and
 * error. Every call builds a new object and the class holds no fields, so repeated or reordered
 * calls are independent. Only the error screen takes input, which is the error value it is asked
 * to show.
 */
package app.factory

import com.zenberel.delivery.client.ui.recipient_point_detail.detail.FullscreenDetailRecipientPointScreen
import com.zenberel.delivery.client.ui.recipient_point_detail.error.DetailRecipientPointError
import com.zenberel.delivery.client.ui.recipient_point_detail.error.DetailRecipientPointErrorScreen
import com.zenberel.delivery.client.ui.recipient_point_detail.flow.DetailRecipientPointFlow
import com.zenberel.delivery.client.ui.recipient_point_detail.legend.DetailRecipientPointLegendScreen
import com.zenberel.delivery.client.ui.recipient_point_detail.map.DetailRecipientPointMapFlowScreen

/**
 * Фабрика для фичи создания карточки точки получателя в полноэкранном режиме
 */
class DetailRecipientPointFactory : DetailRecipientPointFlow {
    override fun legendScreen(): DetailRecipientPointLegendScreen {
        return DetailRecipientPointLegendScreen()
    }

    override fun errorScreen(error: DetailRecipientPointError): DetailRecipientPointErrorScreen {
        // The error is passed straight through, and how it is displayed is left to the error
        // screen.
        return DetailRecipientPointErrorScreen(error)
    }

    override fun detailScreen(): FullscreenDetailRecipientPointScreen {
        return FullscreenDetailRecipientPointScreen()
    }

    override fun mapScreen(): DetailRecipientPointMapFlowScreen {
        return DetailRecipientPointMapFlowScreen()
    }
}
