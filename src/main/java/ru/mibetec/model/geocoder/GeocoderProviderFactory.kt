/*
 * Builds the geocoding pieces. createGeocoderApi gets a GeocoderApi from ApiFactory, and
 * createGeocoderProvider joins that API with config, region and context into a GeocoderProvider.
 * The API has to exist first because the provider takes it as a constructor argument.
 */
package ru.mibetec.model.geocoder

import android.content.Context
import ru.mibetec.base.model.network.ApiFactory
import ru.mibetec.base.model.network.ApiType
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.geocoder.remote.GeocoderApi
import ru.mibetec.model.region.RegionRepository
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract

class GeocoderProviderFactory {
    fun createGeocoderApi(
        apiBuilder: ApiFactory,
        appConfigProvider: AppConfigRepository
    ): GeocoderApi {
        // The geocoder API is built for the GEO server type, so it can point to a different host
        // from the other APIs.
        return apiBuilder.createApi(
            GeocoderApi::class.java,
            ApiType.GEO
        )
    }

    /**
     * Returns the GeocoderProvider2 interface, so callers do not depend on the concrete class.
     * Each call makes a new provider with its own platform Geocoder.
     */
    fun createGeocoderProvider(
        appConfigProvider: AppConfigRepository,
        firebaseConfigProvider: FirebaseConfigProviderContract,
        geocoderApi: GeocoderApi,
        context: Context,
        regionProvider: RegionRepository
    ): GeocoderProvider2 {
        return GeocoderProvider(
            appConfigProvider,
            firebaseConfigProvider,
            geocoderApi,
            context,
            regionProvider
        )
    }
}
