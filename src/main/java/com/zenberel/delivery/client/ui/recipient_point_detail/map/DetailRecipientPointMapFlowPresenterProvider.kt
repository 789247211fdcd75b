/*
 * Builds the map flow presenter for a fragment, taking the inner router from the fragment's
 * Cicerone and the coordinator from its parent chain. Popup state is kept in the "order_detail_ui"
 * section of the JSON storage, wrapped in a StoragePopupShownStore that the presenter uses as its
 * settings.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.map

import app.ui.FragmentRouterResolver
import com.talledor.base.jsonstorage.JsonStorage2
import com.zenberel.delivery.client.ui.orders.detailv2.map.StoragePopupShownStore
import localization.StringProvider
import com.github.terrakok.cicerone.Router
import time.Clock
import ru.mibetec.base.formatter.date.DateFormatter2
import ru.mibetec.base.ui.base.findParentCoordinator
import ru.mibetec.model.order.RecipientPointRepository
import ru.mibetec.model.region.RegionRepository

class DetailRecipientPointMapFlowPresenterProvider : FragmentRouterResolver() {
    fun createPresenter(
        fragment: DetailRecipientPointMapFlowFragment,
        screenFactoryContract: DetailRecipientPointMapScreenFactory,
        regionsProvider: RegionRepository,
        recipientPointProvider: RecipientPointRepository,
        strings: StringProvider,
        clock: Clock,
        dateFormatter: DateFormatter2,
        storage: JsonStorage2,
    ): DetailRecipientPointMapFlowPresenter {
        val innerRouter = fragment.getCicerone().router
        // Needs a parent coordinator of this type; the presenter gets the recipient point and the
        // close and directions actions from it.
        val coordinator = fragment.findParentCoordinator<DetailRecipientPointMapCoordinator>()

        val settings = StoragePopupShownStore(storage.getSection("order_detail_ui"))
        // The constructor takes recipientPointProvider before regionsProvider, the reverse of this
        // method's parameters; the arguments are positional, so keep this order.
        return DetailRecipientPointMapFlowPresenter(
            innerRouter,
            screenFactoryContract,
            coordinator,
            recipientPointProvider,
            regionsProvider,
            strings,
            settings,
            clock,
            dateFormatter,
        )
    }
}
