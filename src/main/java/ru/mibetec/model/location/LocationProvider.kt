/*
 * Wraps the fused location client's last known location in an RxJava Single. Each subscription
 * starts a new request, turning a fix into GeoLocation and a missing fix or a failed task into an
 * ApiException tagged CURRENT_LOCATION_ERROR.
 */
package ru.mibetec.model.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import io.reactivex.Single
import io.reactivex.SingleEmitter
import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.utils.GeoLocation

class LocationProvider(context: Context) {
    private val locationClient: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)

    /**
     * Permission is not checked here, so callers must hold location permission before subscribing.
     */
    @SuppressLint("MissingPermission")
    private fun requestLastLocation(emitter: SingleEmitter<GeoLocation>) {
        // A null location, returned when no fix is cached, becomes an error rather than a value.
        val success: (Location?) -> Unit = { location: Location? ->
            if (!emitter.isDisposed) {
                if (null != location) {
                    emitter.onSuccess(GeoLocation(location.latitude, location.longitude))
                } else {
                    emitter.onError(ApiException(setOf(ApiErrorType.CURRENT_LOCATION_ERROR), null, "lastLocation"))
                }
            }
        }

        locationClient.lastLocation
            .addOnSuccessListener { success.invoke(it) }
            .addOnFailureListener { error ->
                if (emitter.isDisposed) return@addOnFailureListener
                // The disposed check keeps a late failure away from RxJava's global error handler.
                emitter.onError(ApiException(setOf(ApiErrorType.CURRENT_LOCATION_ERROR), null, "lastLocation"))
            }
    }

    fun observeLocation(): Single<GeoLocation> = Single.create { requestLastLocation(it) }

}
