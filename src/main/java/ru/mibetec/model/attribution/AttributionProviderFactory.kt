/*
 * Builds the attribution provider on a Room database file named attribution.db and the
 * attribution_model section of the given storage.
 */
package ru.mibetec.model.attribution

import com.talledor.base.jsonstorage.JsonStorage
import app.AppComponentHolder
import ru.mibetec.base.model.network.ApiFactory
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.model.attribution.local.AttributionDatabase

class AttributionProviderFactory {
    fun create(apiBuilder: ApiFactory, authProvider: AuthProviderContract, storage: JsonStorage): AttributionProvider2 {
        // The wrapper property supplies the AppDatabase type that AttributionProvider takes as its
        // database argument.
        val database = AttributionDatabase.buildDatabase(AppComponentHolder.getContext(), "attribution.db").wrapper

        return AttributionProvider(storage.getSection("attribution_model"), authProvider, apiBuilder, database)
    }
}
