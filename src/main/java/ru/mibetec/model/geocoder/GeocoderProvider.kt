/*
 * Turns address text, a place id or coordinates into one GeocodedAddress. Each call goes either to
 * the GeocoderApi backend or to the Android platform Geocoder, chosen by a remote flag together
 * with a server setting. Forward geocoding first puts the current region name in front of the
 * address unless the address already starts with it. Every path reduces its raw list to the first
 * entry through one of two inner transformers, and an empty list becomes an ApiException with the
 * matching "no match" type. Forward geocoding then turns a backend "min_length" address error into
 * AddressTooShortException.
 */
package ru.mibetec.model.geocoder

import android.content.Context
import android.location.Address
import android.location.Geocoder
import geocoderdto.GeocoderResult
import geocoding.GeocodedAddress
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer
import java.io.IOException
import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.geocoder.error.AddressTooShortException
import ru.mibetec.model.geocoder.remote.GeocoderApi
import ru.mibetec.model.region.RegionRepository
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract

/**
 * Implementation of [GeocoderProvider2] that determines the actual implementation of geocoder based on the Firebase
 * Remote Config and with the app config settings.
 */
class GeocoderProvider(
    private val appConfigProvider: AppConfigRepository,
    private val firebaseConfigProvider: FirebaseConfigProviderContract,
    private val geocoderApi: GeocoderApi,
    context: Context,
    private val regionProvider: RegionRepository
) : GeocoderProvider2 {

    /**
     * One platform geocoder is built from the context and shared by both platform paths; its calls
     * block, so they are wrapped in fromCallable and run only on subscribe.
     */
    private val geocoder = Geocoder(context)

    override fun geocode(address: String, formFillingId: String?): Single<GeocodedAddress> {
        // The region check ignores case: with region "Moscow", "moscow, Tverskaya 1" is passed
        // unchanged while "Tverskaya 1" becomes "Moscow Tverskaya 1".
        val regionName = regionProvider.getCurrentRegion().regionName
        val addressInRegion = if (address.startsWith(
                regionName,
                ignoreCase = true
            )
        ) {
            address
        } else {
            regionName + " " + address
        }

        // The backend is used only when both the remote flag and the server's direct-geocoding
        // setting are true; in every other case the platform geocoder is used.
        val obs = if (firebaseConfigProvider.shouldUseApiBasedGeocoder &&
            appConfigProvider.getServerLocal().isApiBasedDirectGeocodingEnabled
        ) {
            geocodeViaApi(addressInRegion, formFillingId)
        } else {
            geocodeWithPlatformGeocoder(addressInRegion)
        }

        // Only an ApiException whose parameterErrors is a JSON object with an "address" array
        // containing "min_length" is replaced, by AddressTooShortException. Any other error,
        // including other address codes, falls to the elvis and is re-emitted unchanged.
        return obs.onErrorResumeNext { error ->
            if (error is ApiException) {
                error.parameterErrors
                    ?.takeIf { it.isJsonObject }
                    ?.asJsonObject
                    ?.takeIf { it.has("address") }
                    ?.getAsJsonArray("address")
                    ?.map { it.asString }
                    ?.firstNotNullOfOrNull {
                        // firstNotNullOfOrNull stops at the first code mapped to an error; unknown
                        // codes give null and are skipped.
                        when (it) {
                            "min_length" -> Single.error<GeocodedAddress>(
                                AddressTooShortException()
                            )
                            else -> null
                        }
                    }
            } else {
                null
            } ?: Single.error(error)
        }
    }

    /**
     * The place-id lookup always goes to the backend, whatever the flags. A null result becomes an
     * empty list, which the transformer reports as NO_LOCATION_MATCHES_ADDRESS. No min_length
     * remapping is applied here.
     */
    override fun geocodeByPlaceId(placeId: String, formFillingId: String?): Single<GeocodedAddress> {
        return geocoderApi.geocodeByPlaceId(placeId, formFillingId).map { response -> listOfNotNull(response.result) }
            .compose(InternalGeocoderResultTransformer(ApiErrorType.NO_LOCATION_MATCHES_ADDRESS))
    }

    /**
     * Reverse geocoding checks a separate server setting, isApiBasedReverseGeocodingEnabled, next
     * to the same remote flag, and it adds no region prefix and no error remapping.
     */
    override fun reverseGeocode(latitude: Double, longitude: Double, formFillingId: String?): Single<GeocodedAddress> {
        return if (firebaseConfigProvider.shouldUseApiBasedGeocoder &&
            appConfigProvider.getServerLocal().isApiBasedReverseGeocodingEnabled
        ) {
            reverseGeocodeViaApi(latitude, longitude, formFillingId)
        } else {
            reverseGeocodeWithPlatformGeocoder(latitude, longitude)
        }
    }

    private fun geocodeWithPlatformGeocoder(address: String): Single<GeocodedAddress> {
        return Single.fromCallable {
            // Asks for at most one result; the transformer reads that result's first address line
            // and its coordinates.
            @Suppress("BlockingMethodInNonBlockingContext")
            geocoder.getFromLocationName(address, 1)
        }.compose(
            GoogleGeocoderResultTransformer(
                ApiErrorType.NO_LOCATION_MATCHES_ADDRESS,
                ApiErrorType.NETWORK_ERROR
            )
        )
    }

    private fun geocodeViaApi(address: String, formFillingId: String?): Single<GeocodedAddress> {
        // The backend response holds one optional result; listOfNotNull turns a missing result
        // into an empty list for the transformer.
        return geocoderApi.geocode(address, formFillingId).map { response -> listOfNotNull(response.result) }
            .compose(InternalGeocoderResultTransformer(ApiErrorType.NO_LOCATION_MATCHES_ADDRESS))
    }

    private fun reverseGeocodeWithPlatformGeocoder(
        latitude: Double,
        longitude: Double
    ): Single<GeocodedAddress> {
        return Single.fromCallable {
            @Suppress("BlockingMethodInNonBlockingContext")
            geocoder.getFromLocation(latitude, longitude, 1)
        }.compose(
            GoogleGeocoderResultTransformer(
                ApiErrorType.NO_ADDRESS_MATCHES_LOCATION,
                ApiErrorType.NETWORK_ERROR
            )
        )
    }

    private fun reverseGeocodeViaApi(
        latitude: Double,
        longitude: Double,
        formFillingId: String?
    ): Single<GeocodedAddress> {
        // The reverse response holds a list; null becomes an empty list and only the first entry
        // is used.
        return geocoderApi.reverseGeocode(latitude, longitude, formFillingId)
            .map { response -> response.results ?: listOf() }
            .compose(InternalGeocoderResultTransformer(ApiErrorType.NO_ADDRESS_MATCHES_LOCATION))
    }

    /**
     * Shared tail of the backend paths: it takes the first GeocoderResult or throws ApiException
     * with the given no-match type. Errors from the backend call pass through untouched.
     */
    private inner class InternalGeocoderResultTransformer(
        val noLocationErrorType: ApiErrorType
    ) : SingleTransformer<List<GeocoderResult>, GeocodedAddress> {
        override fun apply(upstream: Single<List<GeocoderResult>>): SingleSource<GeocodedAddress> {
            return upstream.map { results ->
                val result = results.firstOrNull() ?: throw ApiException(
                    setOf(noLocationErrorType),
                    null,
                    methodName = "geocode"
                )

                GeocodedAddress(result)
            }
        }
    }

    /**
     * Shared tail of the platform paths. An empty list gives the no-match ApiException. After
     * that, ApiException is kept, IOException maps to ioErrorType and anything else maps to
     * UNEXPECTED_ERROR, so this path fails only with ApiException.
     */
    private inner class GoogleGeocoderResultTransformer(
        val noLocationErrorType: ApiErrorType,
        val ioErrorType: ApiErrorType
    ) : SingleTransformer<List<Address>, GeocodedAddress> {
        override fun apply(upstream: Single<List<Address>>): SingleSource<GeocodedAddress> {
            return upstream.map { address ->
                address.firstOrNull()?.let {
                    GeocodedAddress(
                        it.getAddressLine(0),
                        it.latitude,
                        it.longitude
                    )
                } ?: throw ApiException(setOf(noLocationErrorType), null, methodName = "geocode")
            }.onErrorResumeNext { error ->
                if (error is ApiException) {
                    // The no-match exception thrown in map above arrives here and is kept as it is
                    // rather than rewrapped as UNEXPECTED_ERROR.
                    Single.error(error)
                } else {
                    val errorType = when (error) {
                        is IOException -> ioErrorType
                        else -> ApiErrorType.UNEXPECTED_ERROR
                    }
                    Single.error(ApiException(setOf(errorType), null, methodName = "geocode"))
                }
            }
        }
    }
}
