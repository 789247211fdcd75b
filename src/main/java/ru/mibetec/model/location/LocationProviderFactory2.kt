package ru.mibetec.model.location

import android.content.Context

class LocationProviderFactory2 {

    /**
     * Each call builds a new provider with its own fused location client.
     */
    fun create(context: Context): CurrentLocationProvider {
        return LocationProvider(context)
    }
}
