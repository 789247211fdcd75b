/*
 * Builds the provider by creating ZenreRixInfoApi through the api factory, wrapping it with the
 * database and clock in a network resource, and passing that to the provider, which subscribes to
 * session status on construction.
 */
package ru.mibetec.model.compose_order_info

import ru.mibetec.base.model.network.ApiFactory
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.model.compose_order_info.local.ZenreRixInfoNetworkResource
import ru.mibetec.model.compose_order_info.remote.ZenreRixInfoApi
import app.database.room.AppDatabase
import time.Clock

class ZenreRixInfoProviderFactory {

    fun createProvider(authProvider: AuthProviderContract,
                       apiFactory: ApiFactory,
                       database: AppDatabase,
                       clock: Clock): ZenreRixInfoProvider {
        val api = apiFactory.createApi(ZenreRixInfoApi::class.java)
        val networkResource = ZenreRixInfoNetworkResource(database, api, clock)
        return ZenreRixInfoProvider(authProvider, networkResource)
    }
}
