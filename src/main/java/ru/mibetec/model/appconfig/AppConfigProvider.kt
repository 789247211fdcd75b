/*
 * Serves server and client configuration from two network resources and refreshes both whenever
 * the auth provider's session status emits. Refreshes call update() on each resource and unwrap
 * its data. The local getters instead read the saveToCache() stream and block the caller until a
 * non-null value arrives. The raw resources are also exposed for callers that need them directly.
 */
package ru.mibetec.model.appconfig

import io.reactivex.Single
import app.logging.LogFacade
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.model.appconfig.client.local.AppClientConfig
import ru.mibetec.model.appconfig.client.local.AppClientConfigNetworkResource
import ru.mibetec.model.appconfig.server.local.AppServerConfig
import ru.mibetec.model.appconfig.server.local.AppServerConfigNetworkResource

class AppConfigProvider(
    private val appServerConfigNetworkResource: AppServerConfigNetworkResource,
    private val appClientConfigNetworkResource: AppClientConfigNetworkResource,
    authProvider: AuthProviderContract
) : AppConfigRepository {

    init {
        // При каждом событии авторизации заново запрашиваем
        // серверный и клиентский конфиги
        authProvider.sessionStatus.subscribe {
            // Both refreshes run independently on every session event; a failure in one is only
            // logged and stops neither the other nor the session subscription.
            observeConfig().subscribe({
                LogFacade.debug { "Server config updated" }
            }, {
                LogFacade.error(it) { "Failed to update config" }
            })

            forceUpdateClientConfig().subscribe({
                LogFacade.debug { "Client config updated" }
            }, {
                LogFacade.error(it) { "Failed to update config" }
            })
        }
    }

    /**
     * Запрашиваем актуальную версию серверного конфига из сети
     */
    override fun observeConfig(): Single<AppServerConfig> {
        // A result whose data is null makes the Single fail with NullPointerException instead of
        // emitting.
        return appServerConfigNetworkResource.update().map { it.data!! }
    }

    /**
     * Возвращаем серверный конфиг из ресурса,
     * дожидаясь появления непустых данных
     */
    override fun getServerLocal(): AppServerConfig =
        appServerConfigNetworkResource.saveToCache()
            .filter { it.data != null }
            .blockingFirst().data!!

    override fun getServerResource() = appServerConfigNetworkResource

    /**
     * Возвращаем клиентский конфиг из ресурса,
     * дожидаясь появления непустых данных
     */
    override fun getClientLocal(): AppClientConfig =
        appClientConfigNetworkResource.saveToCache()
            .filter { it.data != null }
            .blockingFirst().data!!

    override fun getClientResource() = appClientConfigNetworkResource

    /**
     * Запрашиваем актуальную версию клиентского конфига из сети
     */
    fun forceUpdateClientConfig(): Single<AppClientConfig> {
        // Same unwrapping as observeConfig: null data fails the Single.
        return appClientConfigNetworkResource.update().map { it.data!! }
    }
}
