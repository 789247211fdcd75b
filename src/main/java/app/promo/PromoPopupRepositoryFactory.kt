/*
 * Builds the PromoPopupRepository as a PromoPopupManager that reads and writes through the
 * "promo_model" section of the given storage, not the storage itself.
 */
package app.promo

import com.talledor.base.jsonstorage.JsonStorage2
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.model.appconfig.AppConfigRepository

class PromoPopupRepositoryFactory {
    fun createPromoPopupRepository(
        storage: JsonStorage2,
        appConfigProvider: AppConfigRepository,
        authProvider: AuthProviderContract
    ): PromoPopupRepository {
        return PromoPopupManager(
            storage = storage.getSection("promo_model"),
            authProvider = authProvider,
            appConfigProvider = appConfigProvider
        )
    }
}
