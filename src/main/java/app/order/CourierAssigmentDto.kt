/*
 * Assignment state of an order: when a courier was assigned, if known, plus photos of the possible
 * couriers.
 */
package app.order

import com.google.gson.annotations.SerializedName

data class CourierAssigmentDto(
    @SerializedName("assignment_datetime" ) val dateTime: String?,
    @SerializedName("possible_couriers" ) val possibleCouriers: List<PossibleCourier>,
) {

    data class PossibleCourier(
        @SerializedName("face_photo_url") val photoUrl: String,
    )
}
