/*
 * Builds the dependencies of the detail-order flow screen: a mapper for additional actions and the
 * screen's presenter. The presenter gets the injected providers plus values read off the fragment,
 * so the fragment must already hold its order id and flags when this runs.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.flow

import app.ui.FragmentRouterResolver
import localization.StringProvider
import maintenance.MaintenanceProvider
import permissions.PermissionProvider
import ru.mibetec.client.model.white_label.WhiteLabelInteractor
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.compose_order.ZenreRixProvider2
import ru.mibetec.model.order.OrderRepository

class DetailOrderFlowV2Factory : FragmentRouterResolver() {

    fun createMapper(strings: StringProvider): AdditionalActionMapper {
        return AdditionalActionItemMapper(strings)
    }

    fun createPresenter(
        fragment: DetailOrderFlowV2Fragment,
        screenFactory: DetailOrderFlowScreenFactory,
        maintenanceProvider: MaintenanceProvider,
        zenreRixProvider: ZenreRixProvider2,
        orderProvider: OrderRepository,
        strings: StringProvider,
        appConfigProvider: AppConfigRepository,
        whitelabelProvider: WhiteLabelInteractor,
        permissionProvider: PermissionProvider
    ): DetailOrderFlowV2Presenter {
        // Arguments are passed by position, and their order differs from this method's parameters:
        // the order repository comes before the maintenance provider. The router comes from the
        // fragment's Cicerone, and the order id and flags are read once, at creation.
        return DetailOrderFlowV2Presenter(
            fragment.getCicerone().router,
            screenFactory,
            orderProvider,
            maintenanceProvider,
            zenreRixProvider,
            fragment.orderId,
            fragment.popupsAllowed,
            fragment.shouldOpenMessages,
            strings,
            appConfigProvider,
            whitelabelProvider,
            permissionProvider,
        )
    }
}
