/*
 * Gson bodies of the three geocoder endpoints; each wraps GeocoderResult values and extends
 * ApiResponse.
 */
package geocoding

import com.google.gson.annotations.SerializedName
import geocoderdto.GeocoderResult
import ru.mibetec.base.model.network.ApiResponse

/** Body of GET geocode: the one result for the address text. */
class GeocodeResponse : ApiResponse() {
    @SerializedName("result")
    var result: GeocoderResult? = null
        /**
         * Only Gson fills this, by reflection on the field; it stays null when the body has no
         * result.
         */
        private set
}

/** Body of GET place: the one result for the place id. */
class PlaceResponse : ApiResponse() {
    @SerializedName("result")
    var result: GeocoderResult? = null
        private set
}

/** Body of GET reverse-geocode: the addresses at the point, best first. */
class ReverseGeocodeResponse : ApiResponse() {
    @SerializedName("results")
    var results: List<GeocoderResult>? = null
        private set
}
