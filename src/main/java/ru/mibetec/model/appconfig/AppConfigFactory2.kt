/*
 * Wires the configuration repository together. It builds a server API and a client API through the
 * supplied ApiFactory. It wraps each API in its network resource, and both resources share the
 * same database, string reader, country and clock. It then hands both resources and the auth
 * provider to AppConfigProvider. Nothing is cached here, so each call creates new APIs, resources
 * and a new provider, and each such provider subscribes to session status on its own.
 */
package ru.mibetec.model.appconfig

import com.google.gson.GsonBuilder
import app.database.room.AppConfigNetworkSource
import localization.RawStringReader
import time.Clock
import ru.mibetec.base.model.country.Country
import ru.mibetec.base.model.network.ApiFactory
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.model.appconfig.client.local.AppClientConfigNetworkResource
import ru.mibetec.model.appconfig.client.remote.AppClientConfigApi
import ru.mibetec.model.appconfig.server.local.AppServerConfigNetworkResource
import ru.mibetec.model.appconfig.server.remote.AppServerConfigApi

class AppConfigModule {

    /**
     * Создаем репозиторий конфигурации
     */
    fun provideAppConfig(
        apiBuilder: ApiFactory,
        database: AppConfigNetworkSource,
        resources: RawStringReader,
        country: Country,
        authProvider: AuthProviderContract,
        clock: Clock
    ): AppConfigRepository {

        // Конфигурация сервера
        val serverGson = GsonBuilder()
            .serializeNulls()

        // The builder, not a built Gson, is handed over, with null fields kept in serialized
        // output.
        val serverApi = apiBuilder.createApi(
            AppServerConfigApi::class.java,
            gsonBuilder = serverGson
        )

        // This resource gets its own default Gson, without serializeNulls, separate from the
        // builder given to the API.
        val serverConfigResource = AppServerConfigNetworkResource(
            api = serverApi,
            resources = resources,
            country = country,
            database = database,
            gson = GsonBuilder()
                .create(),
            clock = clock
        )

        // Конфигурация клиента
        val clientGson = GsonBuilder()
            .serializeNulls()

        val clientApi = apiBuilder.createApi(
            AppClientConfigApi::class.java,
            gsonBuilder = clientGson
        )

        val clientConfigResource = AppClientConfigNetworkResource(
            api = clientApi,
            resources = resources,
            database = database,
            country = country,
            clock = clock
        )

        return AppConfigProvider(
            appServerConfigNetworkResource = serverConfigResource,
            appClientConfigNetworkResource = clientConfigResource,
            authProvider = authProvider
        )
    }

}
