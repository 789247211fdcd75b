/*
 * Builds the order and recipient-point repositories. Each method asks the given ApiFactory for the
 * matching API interface, then wraps it in a provider together with the app config repository and
 * the clock. The factory keeps no state, so its methods can be called in any order.
 */
package ru.mibetec.model.order

import ru.mibetec.base.model.network.ApiFactory
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.order.remote.api.OrdersApi
import ru.mibetec.model.order.remote.api.RecipientPointsApi
import time.Clock

class ProviderFactory {

    fun createOrderProvider(
        apiBuilder: ApiFactory,
        appConfigProvider: AppConfigRepository,
        clock: Clock
    ): OrderRepository {
        val api = apiBuilder.createApi(OrdersApi::class.java)
        return OrderProvider(api, appConfigProvider, clock)
    }

    fun createRecipientPointProvider(
        apiBuilder: ApiFactory,
        appConfigProvider: AppConfigRepository,
        clock: Clock
    ): RecipientPointRepository {
        val api = apiBuilder.createApi(RecipientPointsApi::class.java)
        return RecipientPointProvider(api, appConfigProvider, clock)
    }
}
