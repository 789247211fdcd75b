/*
 * Builds an OrdersListFlowPresenter, taking its router from the given fragment's Cicerone and
 * passing every other dependency straight through. The parameters arrive in a different order than
 * the constructor expects (screenFactory before strings, maintenanceProvider before authProvider),
 * so the call reorders them by position.
 */
package ru.mibetec.client.ui.orders_list.flow

import maintenance.MaintenanceProvider
import localization.StringProvider
import app.ui.injection.OrderScreenFactory
import app.phone.CountryProvider2
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.compose_order.ZenreRixProvider2
import ru.mibetec.model.order.OrderRepository
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract
import app.ui.FragmentRouterResolver

class OrdersListFlowPresenterFactory: FragmentRouterResolver() {

    fun createPresenter(fragment: OrdersListFlowFragment,
                        screenFactory: OrderScreenFactory,
                        strings: StringProvider,
                        maintenanceProvider: MaintenanceProvider,
                        authProvider: AuthProviderContract,
                        firebaseConfigProvider: FirebaseConfigProviderContract,
                        appConfigProvider: AppConfigRepository,
                        zenreRixProvider: ZenreRixProvider2,
                        orderProvider: OrderRepository,
                        phoneFormatProvider: CountryProvider2): OrdersListFlowPresenter {
        // The router comes from the fragment's own Cicerone, so the presenter's navigation stays
        // inside that fragment's container; the arguments follow the constructor's order, not this
        // method's.
        return OrdersListFlowPresenter(fragment.getCicerone().router,
            strings,
            screenFactory,
            authProvider,
            maintenanceProvider,
            firebaseConfigProvider,
            appConfigProvider,
            zenreRixProvider,
            orderProvider,
            phoneFormatProvider
        )

    }
}
