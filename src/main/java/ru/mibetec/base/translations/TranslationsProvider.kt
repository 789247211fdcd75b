/*
 * Builds the translations API with a null-serializing Gson and wraps it in a
 * TranslationsNetworkResource together with the database, clock and preload date. The constructor
 * also stores itself in a companion field, so an instance must be built before requireInstance is
 * read.
 */
package ru.mibetec.base.translations

import com.google.gson.GsonBuilder
import app.database.room.AppDatabase
import org.joda.time.DateTime
import ru.mibetec.base.model.base.NetworkResource
import ru.mibetec.base.model.network.ApiFactory
import ru.mibetec.base.translations.local.Translation
import ru.mibetec.base.translations.local.TranslationsNetworkResource
import ru.mibetec.base.translations.remote.TranslationsApi
import time.Clock

class TranslationsProvider(
    stringsPreloadDate: DateTime,
    apiBuilder: ApiFactory,
    database: AppDatabase,
    clock: Clock
) :
    TranslationsProvider2 {

    private val api: TranslationsApi
    override val resource: NetworkResource<List<Translation>>

    init {
        // Each construction overwrites the shared field, so requireInstance returns the most
        // recently built provider.
        instance = this
        val gson = GsonBuilder().serializeNulls()
        api = apiBuilder.createApi(TranslationsApi::class.java, gsonBuilder = gson)
        resource = TranslationsNetworkResource(
            stringsPreloadDate,
            api,
            database,
            clock
        )
    }

    /**
     * Blocks the calling thread until saveToCache emits a snapshot whose data is non-null, then
     * returns that data.
     */
    override val translations: List<Translation>
        get() =
            resource.saveToCache()
                .filter { resultSnapshot -> resultSnapshot.data != null }
                .blockingFirst().data!!

    companion object {

        private var instance: TranslationsProvider2? = null

        @JvmStatic
        val requireInstance: TranslationsProvider2
            get() = checkNotNull(instance) {
                "Inject ${Companion::class.java.simpleName} at Application.onCreate()"
            }
    }


}
