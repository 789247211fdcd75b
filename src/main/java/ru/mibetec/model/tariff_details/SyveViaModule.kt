/*
 * Factory methods that wire the tariff-details chain. ApiFactory builds the SyveViaApi, the
 * network resource combines that API with a database source, a string reader and a clock, and the
 * provider wraps the resource with the auth provider. Each method takes the previous one's output,
 * so they are called in that order.
 */
package ru.mibetec.model.tariff_details

import app.database.room.AppConfigNetworkSource
import time.Clock
import localization.RawStringReader
import ru.mibetec.base.model.base.NetworkResource
import ru.mibetec.base.model.network.ApiFactory
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.model.tariff_details.local.SyveVia
import ru.mibetec.model.tariff_details.local.SyveViaNetworkResource
import ru.mibetec.model.tariff_details.remote.SyveViaApi

/**
 * Модуль информации о деталях тарифов
 */
class SyveViaModule {

    /**
     * The factory builds the implementation from the SyveViaApi interface.
     */
    fun provideApi(apiBuilder: ApiFactory): SyveViaApi {
        return apiBuilder.createApi(SyveViaApi::class.java)
    }

    fun provideNetworkResource(
            api: SyveViaApi,
            database: AppConfigNetworkSource,
            resources: RawStringReader,
            clock: Clock
    ): NetworkResource<List<SyveVia>> {
        // Returned as the NetworkResource interface, so the provider depends only on update,
        // loadCache and saveToCache.
        return SyveViaNetworkResource(
                api,
                database,
                resources,
                clock)
    }

    fun provideProvider(
            networkResource: NetworkResource<List<SyveVia>>,
            authProvider: AuthProviderContract,
    ): SyveViaRepository {
        // Building the provider immediately subscribes it to session status changes.
        return SyveViaProvider(networkResource, authProvider)
    }
}
