/*
 * Builds the recipient point detail flow presenter, taking its router from the fragment's own
 * Cicerone instance rather than a shared one, so navigation driven by this presenter targets that
 * fragment's router.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.flow

import app.ui.FragmentRouterResolver
import com.github.terrakok.cicerone.Router
import permissions.PermissionProvider
import ru.mibetec.model.order.RecipientPointRepository

class DetailRecipientPointFlowPresenterFactory : FragmentRouterResolver() {

    fun createPresenter(
        fragment: DetailRecipientPointFlowFragment,
        screenFactoryContract: DetailRecipientPointFlow,
        recipientPointsProvider: RecipientPointRepository,
        permissionProvider: PermissionProvider,
    ): DetailRecipientPointFlowPresenter {
        // The recipient point id is read from the fragment at the moment the presenter is built.
        return DetailRecipientPointFlowPresenter(
            innerRouter = fragment.getCicerone().router,
            screenFactoryContract = screenFactoryContract,
            recipientPointsProvider = recipientPointsProvider,
            recipientPointId = fragment.recipientPointId,
            permissionProvider = permissionProvider
        )
    }
}
