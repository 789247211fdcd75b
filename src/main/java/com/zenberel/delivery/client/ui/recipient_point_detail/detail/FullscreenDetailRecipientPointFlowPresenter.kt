/*
 * Presenter for the fullscreen flow. On first attach it formats the order number from the data
 * source's order and sets it as the view's title, then makes the flow provider's screen the inner
 * router's root. Page changes are ignored, and closing delegates to the data source.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.detail

import localization.StringProvider
import com.github.terrakok.cicerone.Router
import app.resources.StringResIds
import ru.mibetec.base.ui.base.BaseMoxyFlowPresenter

class FullscreenDetailRecipientPointFlowPresenter(
    innerRouter: Router,
    private val screenFactoryContract: FullscreenDetailRecipientPointFlowProvider,
    private val coordinator: DetailRecipientPointDataSource,
    private val strings: StringProvider
) : BaseMoxyFlowPresenter<DetailRecipientPointOrderNameView>(innerRouter), DetailRecipientPointCallback {

    private val order get() = coordinator.getOrder()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setOrderName(
            strings.formatNamed(
                StringResIds.order_number_title,
                mapOf(
                    "orderNumber" to order.orderName
                )
            )
        )
        // newRootScreen clears the inner back stack before showing the provider's screen, so the
        // flow starts from that screen on each first attach.
        router.newRootScreen(screenFactoryContract.getRouter())
    }

    /**
     * Empty on purpose: page changes inside the fullscreen flow trigger nothing here.
     */
    override fun onPageSelected(position: Int) {
    }

    fun onCloseClick() {
        coordinator.close()
    }
}
