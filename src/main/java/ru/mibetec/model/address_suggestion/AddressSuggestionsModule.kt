/*
 * Wires up address suggestions: createApi builds the Retrofit API, and createProvider wraps that
 * API with a region repository. createApi is meant to run first, because its result is what
 * createProvider needs.
 */
package ru.mibetec.model.address_suggestion

import com.google.gson.GsonBuilder
import ru.mibetec.base.model.network.ApiFactory
import ru.mibetec.model.address_suggestion.remote.AddressSuggestionsApi
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.region.RegionRepository

class AddressSuggestionsModule {

    /*
     * Providers
     */

    fun createProvider(
        api: AddressSuggestionsApi,
        regionProvider: RegionRepository
    ): AddressSuggestionSource =
        AddressSuggestionsProvider(api, regionProvider)

    /*
     * API
     */

    fun createApi(
        apiBuilder: ApiFactory,
        appConfigProvider: AppConfigRepository
    ): AddressSuggestionsApi {
        // With serializeNulls, Gson writes null fields into JSON instead of omitting them.
        val gsonBuilder = GsonBuilder().serializeNulls()

        // The API type is read from client-local app config once, here, and stays fixed for this
        // API instance.
        return apiBuilder.createApi(
            AddressSuggestionsApi::class.java,
            apiType = appConfigProvider.getClientLocal().addressSuggestionsApiType,
            gsonBuilder = gsonBuilder
        )
    }
}
