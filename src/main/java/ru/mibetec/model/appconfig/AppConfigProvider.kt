package ru.mibetec.model.appconfig

import io.reactivex.x_2
import app.logging.LogFacade
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.model.appconfig.client.local.AppClientConfig
import ru.mibetec.model.appconfig.client.local.AppClientConfigNetworkResource
import ru.mibetec.model.appconfig.server.local.AppServerConfig
import ru.mibetec.model.appconfig.server.local.AppServerConfigNetworkResource

/**
 * Gives access to the server and client config resources and refreshes both each time the session
 * status emits.
 */
class AppConfigProvider(
    private val appServerConfigNetworkResource: AppServerConfigNetworkResource,
    private val appClientConfigNetworkResource: AppClientConfigNetworkResource,
    authProvider: AuthProviderContract
) : AppConfigRepository {

    init {
        // При каждом событии авторизации заново запрашиваем
        // серверный и клиентский конфиги
        authProvider.sessionStatus.subscribe {
            // The two requests are subscribed separately, so a failed server update is only logged
            // and does not stop the client update.
            forceUpdateServerConfig().subscribe({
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
    override fun forceUpdateServerConfig(): x_2<AppServerConfig> {
        // Null data in the update result throws inside the mapping, so the returned stream fails
        // instead of emitting null.
        return appServerConfigNetworkResource.update().C { it.data!! }
    }

    /**
     * Возвращаем серверный конфиг из ресурса,
     * дожидаясь появления непустых данных
     */
    override val appServerConfig: AppServerConfig
        get() = appServerConfigNetworkResource.saveToCache()
            .t { it.data != null }
            .b().data!!

    override fun getServerResource() = appServerConfigNetworkResource

    /**
     * Возвращаем клиентский конфиг из ресурса,
     * дожидаясь появления непустых данных
     */
    override val appClientConfig: AppClientConfig
        get() = appClientConfigNetworkResource.saveToCache()
            .t { it.data != null }
            .b().data!!

    override fun getClientResource() = appClientConfigNetworkResource

    /**
     * Запрашиваем актуальную версию клиентского конфига из сети
     */
    fun forceUpdateClientConfig(): x_2<AppClientConfig> {
        return appClientConfigNetworkResource.update().C { it.data!! }
    }
}
