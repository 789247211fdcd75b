/*
 * Reads the buyout web address from the client config and returns it as a Single. It errors
 * instead of emitting an empty address.
 */
package buyout

import io.reactivex.Single
import ru.mibetec.base.model.base.NetworkResource
import ru.mibetec.model.appconfig.AppConfigRepository

/**
 * Gives the address of the web form for buyout orders, which the client config carries.
 */
class ComposeBuyoutOrderWebProvider(private val appConfigProvider: AppConfigRepository) {

    /**
     * Fails when the config holds no address, so the screen shows its error block.
     */
    fun getUrl(): Single<String> {
        // The config is loaded with PREFER_CACHE. The exception thrown in map becomes the Single's
        // error, so a blank "  " value errors just as a missing one does.
        return appConfigProvider.getClientResource()
            .load(NetworkResource.Source.PREFER_CACHE)
            .map { config ->
                config.buyoutWebUrl?.takeIf { it.isNotBlank() }
                    ?: throw IllegalStateException("No buyout web url in the client config")
            }
    }
}
