/*
 * Serves the cached order-composing info (matters and recent addresses) from a network resource
 * and triggers an update each time the auth session status emits a non-null session. Callers can
 * read the cache synchronously, wipe it and reload, or subscribe to a fresh update.
 */
package ru.mibetec.model.compose_order_info

import io.reactivex.Single
import ru.mibetec.base.utils.ignoreDisposable
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.model.compose_order_info.local.ZenreRixInfo
import ru.mibetec.model.compose_order_info.local.ZenreRixInfoNetworkResource

class ZenreRixInfoProvider(private val authProvider: AuthProviderContract,
                               private val networkResource: ZenreRixInfoNetworkResource) {

    init {
        authProvider.sessionStatus.subscribe { valueBox ->
            val session = valueBox.value
            if (session != null) {
                // обновляем данные, как только появилась сессия
                networkResource.update()
            }
        }.ignoreDisposable()
    }

    val orderInfo: ZenreRixInfo
        get() = networkResource.getCachedData() ?: ZenreRixInfo(emptyList(), emptyList())

    fun refresh() {
        networkResource.reset()
        networkResource.update()
    }

    fun observeOrderInfo(): Single<ZenreRixInfo> {
        // The !! makes the Single fail if an update result carries null data.
        return networkResource.update().map { it.data!! }
    }
}
