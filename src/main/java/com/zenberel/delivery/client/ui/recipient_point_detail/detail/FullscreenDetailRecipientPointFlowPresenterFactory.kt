/*
 * Builds the presenter for the fullscreen flow of recipient point details. The router comes from
 * the Cicerone object that the fragment returns. The coordinator is a parent found by its
 * DetailRecipientPointDataSource type. Both go to the presenter along with the screen provider and
 * the strings.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.detail

import localization.StringProvider
import com.github.terrakok.cicerone.Router
import ru.mibetec.base.ui.base.findParentCoordinator
import app.ui.FragmentRouterResolver

/**
 * Создание презентера для полноэкранного формата вью с информацией о точке получения
 */
class FullscreenDetailRecipientPointFlowPresenterFactory : FragmentRouterResolver() {

    fun createPresenter(
        screenFactoryContract: FullscreenDetailRecipientPointFlowProvider,
        fragment: FullscreenDetailRecipientPointFlowFragment,
        strings: StringProvider
    ): FullscreenDetailRecipientPointFlowPresenter {
        val router: Router = fragment.getCicerone().router
        // The explicit type decides which parent coordinator findParentCoordinator resolves.
        val coordinator: DetailRecipientPointDataSource = fragment.findParentCoordinator()

        return FullscreenDetailRecipientPointFlowPresenter(router, screenFactoryContract, coordinator, strings)
    }
}
