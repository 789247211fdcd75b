/*
 * Builds a new LocationProvider from the given Context on each call.
 */
package ru.mibetec.model.location

import android.content.Context

class LocationModule {

    fun provideLocationProvider(context: Context): LocationProvider {
        return LocationProvider(context)
    }
}
