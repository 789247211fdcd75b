/*
 * Declares three ways to resolve a place into a GeocodedAddress, each as a single asynchronous
 * result that takes the optional form id along.
 */
package ru.mibetec.model.geocoder

import geocoding.GeocodedAddress
import io.reactivex.Single

/**
 * Geocoding of addresses and points. [formFillingId] is the id of the order form being filled,
 * or null.
 */
interface GeocoderProvider2 {

    fun geocode(address: String, formFillingId: String?): Single<GeocodedAddress>

    fun geocodeByPlaceId(placeId: String, formFillingId: String?): Single<GeocodedAddress>

    fun reverseGeocode(latitude: Double, longitude: Double, formFillingId: String?): Single<GeocodedAddress>
}
